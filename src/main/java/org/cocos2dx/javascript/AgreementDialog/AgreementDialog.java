/*
 * Shows a full-screen dialog anchored to the bottom of the screen that asks the player to accept
 * the user agreement and privacy policy, with links that open each page in an embedded WebView.
 * onCreate inflates the layout and calls init. init either opens a page straight away (when built
 * with AGREE or PRIVACY) or builds the clickable agreement text and sets whether the quit button
 * shows. The confirm, quit and web-close buttons all go through onClick, where confirm calls the
 * optional listener and then dismisses.
 */
package org.cocos2dx.javascript.AgreementDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braletor.mnggsapp.nearme.gamecenter.R;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    TextView tv_content;
    WebView webView;
    View webViewParent;
    String agreePath = "https://www.studio-site.example/private4.html";//用户协议
    String privacyPath = "https://www.studio-site.example/private4.html";//隐私政策
    /**
     * NULL means the agreement text is shown first. AGREE and PRIVACY open that page directly,
     * with the agreement frame hidden.
     */
    public enum URL_TYPE{NULL,AGREE,PRIVACY}
    boolean showExit = true; // 退出是否可见
    /**
     * Defaults to NULL, the agreement text. Only the URL_TYPE constructor given AGREE or PRIVACY
     * opens that page straight away.
     */
    URL_TYPE url_type = URL_TYPE.NULL;   // 协议 or 隐私
    public interface onConfirmListener{
        void OnListener();
    }
    /**
     * Only this constructor sets confirmListener. Here showExit stays true and url_type stays
     * NULL.
     */
    public AgreementDialog(@NonNull Context context,onConfirmListener event) {
        super(context, R.style.BaseActionSheetDialogStyle);
        confirmListener = event;
    }
    /**
     * Null unless the listener constructor was used, which is why onClick checks it before
     * calling.
     */
    onConfirmListener confirmListener ;
    public AgreementDialog(@NonNull Context context, URL_TYPE type) {
        super(context, R.style.BaseActionSheetDialogStyle);
        url_type = type;
    }

    /**
     * Passing false leaves the quit button invisible once init runs.
     */
    public AgreementDialog(@NonNull Context context,boolean exit) {
        super(context, R.style.BaseActionSheetDialogStyle);
        showExit = exit;
    }

    /**
     * Neither this nor the next constructor sets a field, so the defaults apply: NULL type, exit
     * visible, no listener.
     */
    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AgreementDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_dialog);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // init must run after setContentView, because every findViewById in it looks up views in
        // that layout.
        init();
    }

    public void init(){

        tv_content = findViewById(R.id.tv_content);
        webView = findViewById(R.id.webView);
        webViewParent = findViewById(R.id.webViewparent);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_quit).setOnClickListener(this);
        findViewById(R.id.wb_confirm).setOnClickListener(this);
        View agreeFrame = findViewById(R.id.agreeFrame);
        // 隐私协议跳转  // 协议跳转
        if (url_type != URL_TYPE.NULL){
            // Only AGREE or PRIVACY reach here: AGREE picks agreePath and anything else picks
            // privacyPath.
            String auth = url_type == URL_TYPE.AGREE?agreePath:privacyPath;
            showWebView(auth);
            agreeFrame.setVisibility(View.GONE);
            // Returning early skips the text and quit-button setup, so in this mode wb_confirm
            // closes the whole dialog (see onClick).
            return;
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan
        // handlers below.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(new AgreementUtils()
                .append("请确保你已满18岁并认真阅读")
                .append("用户协议").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        showWebView(agreePath);
                    }
                })
                .append("和")
                .append("隐私政策").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        showWebView(privacyPath);
                    }
                })
                .append("点击同意表示你已阅读并同意全部条款。为保障你的账号安全及内容存储、请授权我们使用设备信息、存储权限。设备信息仅用于生产设备号")
                .create());
        //全部内容代入弹框
        if (!showExit){
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            findViewById(R.id.tv_quit).setVisibility(View.INVISIBLE);
        }else {
            findViewById(R.id.tv_quit).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // For the back key this returns false without calling super, so the base Dialog handling
        // that would close the dialog on back is skipped.
        if(keyCode == KeyEvent.KEYCODE_BACK )
        {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void showWebView(String path){

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true); //自适应屏幕
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);

        WebSettings webSettings = webView.getSettings();
        // JavaScript is turned on for every page loaded here, including links followed from the
        // agreement pages.
        webSettings.setJavaScriptEnabled(true);

        // Returning true after loading the URL in the same view keeps link navigation inside this
        // WebView.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(path);
        // The page layer only becomes visible here. The direct-URL path in init depends on this,
        // since it hides the agreement frame.
        webViewParent.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_confirm:
                if (confirmListener != null)
                    confirmListener.OnListener();
                dismiss();
                break;
            case R.id.tv_quit: //退出
                // Ends the whole process, not just the dialog.
                System.exit(0);
                break;

            case R.id.wb_confirm: // 关闭页面

                // With a direct URL there is no agreement text behind the page, so the dialog
                // closes. Otherwise only the web layer is hidden and the text shows again.
                if (url_type != URL_TYPE.NULL)
                    dismiss();
                else
                    webViewParent.setVisibility(View.GONE);
                break;
        }

    }




}
