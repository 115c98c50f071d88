// Stand-in for the OPPO ad SDK (served by no registry): only the members this project calls.
// No ad is fetched: a load hands over one ad whose texts name the placement id, with no image or logo.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd {
    private final String posId;
    private INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Here the listener gets its one ad synchronously, before loadAd returns, whereas the
            // OPPO SDK fetches the ad over the network and answers later, so code that expects the
            // callback after loadAd is not exercised.
            listener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(new AdvanceData(posId)));
        }
    }

    public void destroyAd() {
        listener = null;
    }

    /**
     * One loaded ad, valid until released.
     */
    private static class AdvanceData implements INativeAdvanceData {
        private final String posId;
        private boolean valid = true;
        private INativeAdvanceInteractListener interactListener;

        AdvanceData(String posId) {
            this.posId = posId;
        }

        @Override
        public String getTitle() {
            return "Title " + posId;
        }

        @Override
        public String getDesc() {
            return "Description " + posId;
        }

        @Override
        public String getClickBnText() {
            return "Open " + posId;
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.emptyList();
        }

        @Override
        public INativeAdFile getLogoFile() {
            return null;
        }

        @Override
        public boolean isAdValid() {
            return valid;
        }

        @Override
        public void release() {
            valid = false;
        }

        @Override
        public void setInteractListener(INativeAdvanceInteractListener listener) {
            interactListener = listener;
        }

        @Override
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            interactListener.onShow();
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interactListener.onClick();
                    }
                });
            }
        }
    }
}
