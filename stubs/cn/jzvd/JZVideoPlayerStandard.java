// Stand-in for JiaoZiVideoPlayer's JZVideoPlayerStandard (cn.jzvd): the player with its controls,
// built in code: the title, a start/pause button and the time "position / duration".
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public class JZVideoPlayerStandard extends JZVideoPlayer {

    public TextView titleTextView;
    public TextView startButton;
    public TextView timeTextView;

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleTextView = label(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        startButton = label(context, Gravity.CENTER);
        timeTextView = label(context, Gravity.BOTTOM | Gravity.END);
        startButton.setText("▶");
        startButton.setTextSize(32);
        // A tap in the normal state starts playback at once here. The library's player first shows
        // a mobile-data warning dialog when the url is not a local file and wifi is off, unless
        // that warning was already shown.
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_PLAYING) {
                    goOnPlayOnPause();
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    goOnPlayOnResume();
                } else if (currentState != CURRENT_STATE_PREPARING) {
                    startVideo();
                }
            }
        });
    }

    private TextView label(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(20, 20, 20, 20);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        titleTextView.setText((String) objects[0]);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        startButton.setText("❚❚");
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        startButton.setText("▶");
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        startButton.setText("▶");
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        startButton.setText("▶");
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        timeTextView.setText(time(position) + " / " + time(duration));
    }

    private static String time(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
