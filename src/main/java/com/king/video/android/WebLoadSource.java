package com.king.video.android;

import android.net.Uri;
import android.os.Handler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.king.net.HostSetting;
import com.king.net.Pojo.HttpProtocolType;
import com.king.net.Pojo.HttpUrlUtils;
import com.king.video.android.entity.VideoSource;
import com.king.video.callable.VideoSourceCallback;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class WebLoadSource implements Runnable {
    private static WebLoadSource _instance = null;
    private Logger Log = Logger.getLogger("kingEx");
    private WebView _view;
    private String _path;
    private Handler _handler;
    private WebViewClient _client;
    private boolean killTask;
    private CountDownLatch _down;
    private HttpUrlUtils url;
    private String _url;
    private String _ua;
    private VideoSourceCallback _callback;

    private WebLoadSource(WebView _view, VideoSourceCallback callback) {
        this.url = new HttpUrlUtils();
        this._handler = new Handler();
        this.killTask = false;
        this._view = _view;
        this._callback = callback;
    }

    private void initSource() {
        reSetClient();
        _view.setWebViewClient(_client);
        WebSettings webSettings = _view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    synchronized public static WebLoadSource instance(WebView view, VideoSourceCallback callback) {
        if (_instance == null) {
            _instance = new WebLoadSource(view, callback);
        }
        return _instance;
    }

    private boolean waitTaskOver() throws InterruptedException {

        if (_down != null && _down.getCount() > 0) {
            killTask = true;
            _down.countDown();
        }
        return true;
    }

    synchronized public void asyncWait() {
        try {
            if (!_down.await(30000, TimeUnit.MILLISECONDS) || killTask) {
                if (killTask) {
                    killTask = false;
                    _callback.onStopOver();
                } else {
                    killTask = false;
                    _callback.onTimeOut();
                }
                return;
            }
            Uri uri = Uri.parse(_url);
            String id = uri.getQueryParameter("id");
            String token = uri.getQueryParameter("_token");
            int number = Integer.parseInt(uri.getQueryParameter("_number"));

            var videoSourceHelper = new GetVideoSource(id, token, number);
            videoSourceHelper.setUA(_ua);
            var video = videoSourceHelper.getData();
            if (video.state) {
                VideoSource info = (VideoSource) video.mapObj;
                _callback.onRecVideoUrl(info);
            } else {
                _callback.onRecError(video.err);
            }

        } catch (Exception e) {
            killTask = false;
            _callback.onRecError(e.getMessage());
        }

    }

    @Override
    public void run() {
        try {
            waitTaskOver();
            _down = new CountDownLatch(1);
            initSource();

            var h5url = url.build();
            Log.warning(h5url);
            _view.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 7.1.2; Infinix X620B Build/OPM1.171019.026; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/85.0.4183.81 Mobile Safari/537.36");
            _view.clearHistory();
            _view.clearCache(false);
            Log.warning("clearCache !");
            _view.loadUrl(h5url);
            Log.warning("load------> !");

        } catch (IOException | InterruptedException e) {
            _callback.onRecError(e.getMessage());
            _callback.onRecError(e);
        }
    }

    public void setVideoPath(String path) {
        url.setProtocolType(HttpProtocolType.HTTPS);
        HostSetting.setHost(url, "king.site.host", "myflixer.to");
        url.setPath(path);
    }

    synchronized public void syncWait(Uri uri, String userAgent) {
        try {
            String id = uri.getQueryParameter("id");
            String token = uri.getQueryParameter("_token");
            int number = Integer.parseInt(uri.getQueryParameter("_number"));
            var videoSourceHelper = new GetVideoSource(id, token, number);
            videoSourceHelper.setUA(userAgent);
            var video = videoSourceHelper.getData();
            if (video.state) {
                VideoSource info = (VideoSource) video.mapObj;
                _callback.onRecVideoUrl(info);
            } else {
                _callback.onRecError(video.err);
            }

        } catch (Exception e) {
            killTask = false;
            _callback.onRecError(e.getMessage());
            _callback.onRecError(e);
        }
    }


    private void reSetClient() {
        _client = new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if (Objects.equals(uri.getPath(), "/ajax/embed-4/getSources")) {
                    syncWait(uri, request.getRequestHeaders().get("User-Agent"));
                    _down.countDown();
                    syncStop();
                    return null;
                }
                return super.shouldInterceptRequest(view, request);
            }
        };
    }


    private void syncStop() {
        _handler.post(new Runnable() {
            @Override
            public void run() {
                _view.stopLoading();
            }
        });
    }

    public void execute() {
        _handler.post(this);
    }
}
