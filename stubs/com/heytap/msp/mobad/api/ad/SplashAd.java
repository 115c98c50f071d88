// Stand-in for the OPPO ad SDK (served by no registry): only the members this project calls.
// No ad is fetched: the splash is a plain full-screen view with the params' title and description,
// laid over the activity's content at once; a tap on it is the person's skip.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
    private final TextView splashView;

    public SplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        splashView = new TextView(activity);
        splashView.setText(params.getTitle() + "\n" + params.getDesc());
        splashView.setGravity(Gravity.CENTER);
        splashView.setBackgroundColor(Color.WHITE);
        splashView.setTextColor(Color.BLACK);
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdDismissed();
            }
        });
        activity.addContentView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }

    public void destroyAd() {
        ViewGroup parent = (ViewGroup) splashView.getParent();
        if (parent != null) {
            parent.removeView(splashView);
        }
    }
}
