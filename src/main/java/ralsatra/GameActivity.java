package ralsatra;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;

/** The game's launcher activity: the engine activity holding the game view. */
public class GameActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
