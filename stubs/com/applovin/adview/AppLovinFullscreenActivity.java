// Stand-in for the AppLovin MAX SDK's full-screen ad activity (com.applovin.adview.AppLovinFullscreenActivity; the
// SDK is not served here): a plain placeholder page, the word "Ad" with the format, an "Open" and a "Close" button.
// It tells its session when it is shown, clicked and closed. Declared in the app manifest, as the SDK's manifest does.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class AppLovinFullscreenActivity extends Activity {
    private static final String EXTRA_SESSION = "applovin_stand_in_session";
    private static final String EXTRA_LABEL = "applovin_stand_in_label";
    private static final Map<Integer, Session> sessions = new HashMap<>();
    private static int nextId = 1;

    private Session session;

    /** What the ad object hears from its page. */
    public interface Session {
        void onShown();

        void onClicked();

        void onClosed();
    }

    public static void show(Context from, String label, Session session) {
        int id;
        synchronized (sessions) {
            id = nextId++;
            if (session != null) sessions.put(id, session);
        }
        Intent intent = new Intent(from, AppLovinFullscreenActivity.class)
                .putExtra(EXTRA_SESSION, id)
                .putExtra(EXTRA_LABEL, label);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (sessions) {
            session = sessions.remove(getIntent().getIntExtra(EXTRA_SESSION, 0));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.rgb(30, 30, 60));
        TextView title = new TextView(this);
        title.setText("Ad");
        title.setTextColor(Color.WHITE);
        title.setTextSize(32);
        TextView label = new TextView(this);
        label.setText(getIntent().getStringExtra(EXTRA_LABEL));
        label.setTextColor(Color.LTGRAY);
        Button open = new Button(this);
        open.setText("Open");
        open.setOnClickListener(v -> {
            if (session != null) session.onClicked();
        });
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(title);
        root.addView(label);
        root.addView(open);
        root.addView(close);
        setContentView(root);
        if (session != null) session.onShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (session != null && isFinishing()) {
            Session s = session;
            session = null;
            s.onClosed();
        }
    }
}
