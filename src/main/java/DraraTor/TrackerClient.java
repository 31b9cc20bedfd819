package DraraTor;

import android.util.Log;

import com.appsflyer.AnalyticsWrapper;
import com.appsflyer.Logger;

import java.nio.ByteBuffer;

import o0wYdTG_ralsatra.ErrorListener;
import o0wYdTG_ralsatra.MessageListener;

import org.json.JSONObject;

import qVFO3sx_ralsatra.Connection;
import qVFO3sx_ralsatra.ConnectionListener;

import LjweE6L_ralsatra.Message;

import SyleRen.Session;

import RHzQ1Uz_ralsatra.EventType;

import K5FAsO9_ralsatra.StringDecoder;

import brareRel.EventData;

public class TrackerClient {

    private static final String TAG;
    private static TrackerClient instance;
    private long startTime = 0l;
    private Connection connection;

    static {
        TAG = StringDecoder.decode(new byte[] {  },"");
    }

    public static TrackerClient getInstance() {
        if (instance == null) {
            instance = new TrackerClient();
        }
        
        return instance;
    }
    
    public void init() {
        EventTracker.getInstance().init();
    }

    public Connection getConnection() {
        return connection;
    }

    public long getTimestamp() {
        if (startTime > 0) {
            return startTime;
        }

        return System.currentTimeMillis();
    }

    public void start() {
        if (connection != null) {
            connection.recycle();
            connection = null;
        }

        startTime = System.currentTimeMillis();
        connection = new Connection();
        connection.setVerboseLogging(Logger.isEnabled());

        connection.setConnectionListener(new ConnectionListener() {
            
            @Override
            public void onConnected(Connection connection, JSONObject abData) {
                Log.v(StringDecoder.decode(new byte[] {  },""),  StringDecoder.decode(new byte[] {  },""));
                Session.getInstance().reset();
                RHzQ1Uz_ralsatra.EventBus.getDefault().publish(EventType.EVENT_C, null);
            }
        });

        connection.setMessageListener(new MessageListener() {

            @Override
            public void onMessage(String data) {
                try {
                    EventData event = new EventData();
                    event.body = data;
                    RHzQ1Uz_ralsatra.EventBus.getDefault().publish(EventType.EVENT_D, event);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        connection.setErrorListener(new ErrorListener() {
            @Override
            public void onError() {
                try {
                    AnalyticsWrapper.reportError(StringDecoder.decode(new byte[] {  },""));
                } catch (Exception e) {

                }
            }
        });

        EventTracker.getInstance().sendInitialEvents();
        Session.getInstance().startSession();

        connection.start();
    }

    public void sendMessage(Message msg) {
        if (connection != null) {
            connection.send(ByteBuffer.wrap(msg.toByteArray()));
        }
    }

    public void sendTrack(int channel, String data) {
        if (connection != null) {
            connection.sendTrack(channel, data);
        }
    }

    public void sendTrack(String data) {
        if (connection != null) {
            connection.sendTrack(data);
        }
    }
}
