package com.cocos.lib;

import android.app.Activity;

/** Stand-in for the Cocos Creator engine activity (the engine is not rebuilt here): a plain Activity. */
public class CocosActivity extends Activity {
}
