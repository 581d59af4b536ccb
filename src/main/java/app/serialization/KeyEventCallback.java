/*
 * Receives the result of a script run in the WebView and uses it to decide how a key press is
 * handled. If the result is the string "true", the page's handleKeyEvent runs with the key name.
 * Otherwise the stored key code is sent to the WebView as a native key-down, or a toast appears
 * when that code is -1.
 */
package app.serialization;

import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

public final class KeyEventCallback implements ValueCallback {
   public final JsBridge controllerHolder;
   public final String key;
   public final int keyCode;

   public KeyEventCallback(JsBridge controllerHolder, String key, int keyCode) {
      this.controllerHolder = controllerHolder;
      this.key = key;
      this.keyCode = keyCode;
   }

   @Override
   public final void onReceiveValue(Object value) {
      AdHost controller = this.controllerHolder.controller;
      // Only the exact string "true" counts; null or any other value falls through to the native
      // branches.
      boolean handled = "true".equals(value);
      if(handled) {
         WebView webView = controller.getWebView();
         if(webView != null) {
            StringBuilder script = new StringBuilder();
            script.append("handleKeyEvent('");
            script.append(this.key);
            script.append("')");
            // When handled, the page's handleKeyEvent is called with the key, and the view does not
            // get the key too.
            webView.evaluateJavascript(script.toString(), null);
         }
      } else if(keyCode == -1) {
         Toast.makeText(controller.getActivity(), "Media Player not working", Toast.LENGTH_SHORT).show();
      } else {
         WebView webView = controller.getWebView();
         if(webView != null) {
            // Only a key-down is sent; no key-up follows.
            webView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
         }
      }
   }
}
