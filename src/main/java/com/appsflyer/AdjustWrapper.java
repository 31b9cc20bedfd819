/*
 * Static layer over the Adjust SDK. init builds an AdjustConfig and registers an attribution
 * listener that stores the network and logs the attribution details through rallaZo.AdLogger. It
 * then reports the stored or current network and the SDK details. Event tracking resolves a
 * caller's event key to an Adjust token through the conversion map held by
 * FqMhNKh_ralsatra.AdjustData, so setConversionData must run before any trackEvent can return
 * true. The listener and later init calls share state through PrefsUtil keys from core.AdjustKeys,
 * and onResume and onPause forward straight to Adjust.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdjustWrapper {

   /**
    * Decoded once at class load and used as the tag for every log call in this class.
    */
   private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" );
   /**
    * Single optional hook, replaced by each setOnAttributionChangedListener call; when non-null it
    * is handed every attribution change after the network has been stored.
    */
   private static OnAttributionChangedListener onAttributionChangedListener = null;
   /**
    * Builds the event with the already resolved token. Revenue is attached only when it is at
    * least 0 and the currency is non-empty: 0.0 with a currency is sent, while the -1.0 from the
    * simple-event forms is skipped. Once Adjust.trackEvent has been called it always returns true.
    */
   private static boolean trackEvent( String eventKey , String appToken , 
   double revenue , String currency , String orderId )
   {
      AdjustEvent event = new AdjustEvent( appToken );
      if ( revenue >= 0.0d && !TextUtils.isEmpty( currency ) )
      {
         event.setRevenue( revenue , currency );
      }
      if ( !TextUtils.isEmpty( orderId ) )
      {
         event.setOrderId( orderId );
      }
      Adjust.trackEvent( event );
      // The debuggable check uses the context held by FqMhNKh_ralsatra.AdjustData, which init
      // supplies with the application at its start, rather than a parameter.
      boolean debug = FqMhNKh_ralsatra.PrefsUtil.isDebuggable( FqMhNKh_ralsatra.AdjustData.getContext() );
      if ( debug )
      {
         Log.v( TAG , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" )
            + eventKey + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) + appToken
            + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) + revenue
            + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) + currency
            + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) + orderId );
      }
      return true;
   }
   /**
    * A null token skips all Adjust configuration, including the listener and Adjust.onCreate. The
    * network, attribution and SDK-info logging below still runs.
    */
   public static void init( Application application , String token )
   {
      // Captured by the listener below so that it can measure milliseconds from init until the
      // attribution arrives.
      long start = System.currentTimeMillis();
      // AdjustData and AdLogger are set up first, because the listener, getStoredNetwork and every
      // logEvent call below go through them.
      FqMhNKh_ralsatra.AdjustData.init( application );
      rallaZo.AdLogger.init( application );
      if ( token != null )
      {
         boolean debug = FqMhNKh_ralsatra.PrefsUtil.isDebuggable( application );
         // The environment string is one of two decoded values, chosen only by whether the
         // application is debuggable.
         String env;
         if ( debug )
         {
            env = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" );
         }
         else
         {
            env = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" );
         }
         AdjustConfig config = new AdjustConfig( application , token , env );
         if ( debug )
         {
            config.setLogLevel( LogLevel.VERBOSE );
         }
         // The listener has two independent try blocks, so a failure while storing the network or
         // in the caller's hook does not stop the attribution details from being logged.
         config.setOnAttributionChangedListener( new OnAttributionChangedListener()
         {
            @Override
            public void onAttributionChanged( AdjustAttribution attr )
            {
               Log.v( K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" )
                  + attr.network );
               try
               {
                  if ( !TextUtils.isEmpty(attr.network) )
                  {
                     Log.v( K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" )
                        + attr.network );
                     // Every non-empty network is written under networkKey, overwriting any
                     // earlier one; getStoredNetwork reads the same key back.
                     FqMhNKh_ralsatra.PrefsUtil.putAndCommitKey( FqMhNKh_ralsatra.AdjustData.getContext() , core.AdjustKeys.networkKey , attr.network );
                     String network = attr.network.toLowerCase();
                     // The network is lowercased before it is compared with the decoded string.
                     // noOrganicNetworkKey is written, and its event logged, only while that key
                     // is still empty, so this happens at most once for as long as the stored
                     // value remains.
                     if ( !TextUtils.isEmpty(network) 
                        && !TextUtils.equals(network, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ))
                        && TextUtils.isEmpty(FqMhNKh_ralsatra.PrefsUtil.getByKey( FqMhNKh_ralsatra.AdjustData.getContext() , core.AdjustKeys.noOrganicNetworkKey , "" )) )
                     {
                        FqMhNKh_ralsatra.PrefsUtil.putAndCommitKey( FqMhNKh_ralsatra.AdjustData.getContext() , core.AdjustKeys.noOrganicNetworkKey , attr.network );
                        rallaZo.AdLogger.logEvent( K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.network , true );
                     }
                  }
                  // The caller's hook runs inside the try, so an exception it throws is caught and
                  // printed here.
                  if ( onAttributionChangedListener != null )
                  {
                     onAttributionChangedListener.onAttributionChanged( attr );
                  }
               }
               catch ( Exception e )
               {
                  e.printStackTrace();
               }
               try
               {
                  // Collects the attribution fields under decoded key names; the same set is
                  // rebuilt in init for the replay below.
                  JSONObject params = new JSONObject();
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.trackerToken );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.trackerName );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.network );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.campaign );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.adgroup );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.creative );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.clickLabel );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.adid );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.costType );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.costAmount );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.costCurrency );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.fbInstallReferrer );
                  // time from init until the attribution arrived
                  long duration = System.currentTimeMillis() - start;
                  // The stored time is updated only for a positive duration; a callback within the
                  // same millisecond gives 0 and keeps the earlier value. The logged event carries
                  // the duration either way.
                  if ( duration > 0 )
                  {
                     FqMhNKh_ralsatra.PrefsUtil.putAndCommitKey( FqMhNKh_ralsatra.AdjustData.getContext() , core.AdjustKeys.attributionTimeKey , duration );
                  }
                  JSONObject data = new JSONObject();
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( data , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , duration );
                  FqMhNKh_ralsatra.PrefsUtil.putJsonValue( data , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , params );
                  rallaZo.AdLogger.logEvent( K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , data , true );
               }
               catch ( Exception e )
               {
                  e.printStackTrace();
               }
            }
         });
         // Adjust.onCreate is called only after the listener and log level have been set on the
         // config.
         Adjust.onCreate(config);
      }
      Log.v( TAG , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) );
      // A network stored by an earlier listener run is logged directly. Otherwise Adjust is asked
      // for its current attribution, and a missing attribution leaves network as "".
      String network = getStoredNetwork();
      if ( !TextUtils.isEmpty( network ) )
      {
         rallaZo.AdLogger.logEvent( K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , network , true );
      }
      else
      {
         try
         {
            AdjustAttribution attr = Adjust.getAttribution();
            network = "";
            if ( attr != null )
            {
               network = attr.network;
            }
            Log.v( TAG , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) + network );
            // attr.network may be null, and isEmpty is checked first, so toLowerCase is never
            // called on null.
            if ( !TextUtils.isEmpty( network ) 
               && !TextUtils.equals( network.toLowerCase() , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) ) )
            {
               rallaZo.AdLogger.logEvent( K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , network , true );
            }
         }
         catch ( Exception e )
         {
            e.printStackTrace();
         }
      }
      // Replays the attribution log at startup, but only when Adjust already has an attribution
      // with a network and a positive time was stored by an earlier callback. The 0L default skips
      // the replay when no callback has stored a time yet.
      try
      {
         AdjustAttribution attr = Adjust.getAttribution();
         long duration = FqMhNKh_ralsatra.PrefsUtil.getByKey( FqMhNKh_ralsatra.AdjustData.getContext() , core.AdjustKeys.attributionTimeKey , 0L );
         if ( attr != null
            && !TextUtils.isEmpty(attr.network)
            && duration > 0 )
         {
            JSONObject params = new JSONObject();
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.trackerToken );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.trackerName );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.network );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.campaign );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.adgroup );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.creative );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.clickLabel );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.adid );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.costType );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.costAmount );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.costCurrency );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( params , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , attr.fbInstallReferrer );
            JSONObject data = new JSONObject();
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( data , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , duration );
            FqMhNKh_ralsatra.PrefsUtil.putJsonValue( data , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , params );
            rallaZo.AdLogger.logEvent( K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , data , true );
         }
      }
      catch ( Exception e )
      {
         e.printStackTrace();
      }
      // Anonymous HashMap subclasses filled by instance initialisers. The first map holds two
      // fixed decoded pairs, and the second adds Adjust.getSdkVersion under a decoded key.
      HashMap isSdk = new HashMap<String, Object>()
      {
         {
            put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ));
            put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ));
         }
      };
      rallaZo.AdLogger.logEvent( K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , isSdk );
      HashMap sdk = new HashMap<String, Object>()
      {
         {
            put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ));
            put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ), Adjust.getSdkVersion());
         }
      };
      rallaZo.AdLogger.logEvent( K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , sdk );
   };
   /**
    * Returns "" when no network has been stored yet, as that is the default passed to getByKey.
    */
   public static String getStoredNetwork() {   
      return FqMhNKh_ralsatra.PrefsUtil.getByKey( FqMhNKh_ralsatra.AdjustData.getContext() ,
         core.AdjustKeys.networkKey , "" );
   };
   /**
    * Reads a preference named by a decoded key and defaults to "".
    */
   public static String getAdId() {
      return FqMhNKh_ralsatra.PrefsUtil.getByKey( FqMhNKh_ralsatra.AdjustData.getContext() , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) , "" );
   };
   public static void onResume() {
      Adjust.onResume();
   };
   public static void onPause() {
      Adjust.onPause();
   };
   public static void setOnAttributionChangedListener(OnAttributionChangedListener oncl) {
      onAttributionChangedListener = oncl;
   };

   /**
    * Each lookup goes through getConversionData. An unknown key is logged at debug level and
    * returns false without calling Adjust.
    */
   public static boolean trackEvent( String eventKey , double revenue , String currency , String orderId ) {
      if ( FqMhNKh_ralsatra.AdjustData.getConversionData().containsKey(eventKey) )
      {
         String adjustToken = FqMhNKh_ralsatra.AdjustData.getConversionData().get(eventKey);
         return trackEvent( eventKey , adjustToken , revenue , currency , orderId );
      }
      Log.d( TAG , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) + eventKey );
      return false;
   }
   /**
    * Same as the four-argument form with a null orderId, so no order id is set on the event.
    */
   public static boolean trackEvent( String eventType , double revenue , String currency ) {
      return trackEvent( eventType , revenue , currency , null );
   };
   /**
    * The float -1.0f widens to the double -1.0, which is below 0, so no revenue is attached.
    */
   public static boolean trackSimpleEvent( String eventType ) {
      return trackEvent( eventType , -1.0f , null , null );
   };
   /**
    * A null map is replaced by an empty one, so every later trackEvent logs the key and returns
    * false.
    */
   public static void setConversionData( Map<String, String> params ) {
      if ( params == null )
      {
         params = new HashMap<String, String>();
      }
      FqMhNKh_ralsatra.AdjustData.setConversionData( params );
   };
   /**
    * Same resolution as trackEvent, except that an unknown key is logged at info level instead of
    * debug.
    */
   public static boolean trackEventInfo( String eventKey , double revenue , String currency , String orderId ) {
      if (FqMhNKh_ralsatra.AdjustData.getConversionData().containsKey(eventKey))
      {
         String adjustToken = FqMhNKh_ralsatra.AdjustData.getConversionData().get(eventKey);
         return trackEvent( eventKey , adjustToken , revenue , currency , orderId );
      }
      Log.i( TAG , K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]
{}
 , "" ) + eventKey );
      return false;
   }
   public static boolean trackEventInfo( String eventType , double revenue , String currency ) {
      return trackEventInfo( eventType , revenue , currency , null );
   };
   public static boolean trackSimpleEventInfo( String eventType ) {
      return trackEventInfo( eventType , -1.0f , null , null );
   };
}
