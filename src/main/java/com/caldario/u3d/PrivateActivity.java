/*
 * Shows a full-screen page in a WebView, taking its address from the app's manifest meta-data.
 * onCreate inflates the layout, blocks screen capture, lets content extend behind the system bars
 * and the display cutout, and hides the action bar. It then reads the "private_url" meta-data
 * entry and loads it when it is non-empty; otherwise it loads a built-in fallback address with
 * JavaScript turned on. On both paths, link clicks stay inside the WebView.
 */
package com.caldario.u3d;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldario.and.R;

public class PrivateActivity extends Activity {

  /**
   * Assigned only in onCreate's try block, from the view with id content_tv.
   */
  private WebView webview;
  /**
   * Starts empty and is overwritten with the meta-data value, which is null when the key is
   * absent.
   */
  String private_url = "";
  public final String HTML_TEXT = "<p>前言</p><p>欢迎您选择享用开发者提供的网络游戏！开发者将遵循网络游戏管理的相关规定，提倡“保护未成年人健康、创建绿色网游环境”的口号，努力为玩家提供更优质的服务。开发者建议玩家在申请用户帐号时，请填写真实的姓名及证件号码等相关资料，以便更好地体验开发者带给您的游戏服务。</p><p>用户在使用开发者提供的游戏软件及相关服务之前，请仔细阅读本《使用许可及服务协议》（下文亦称为“本协议”）中各条款。开发者特别提醒用户认真阅读本协议的全部条款，特别是其中免除或者限制开发者责任的条款（该等条款通常含有“不负任何责任”、“无义务”、“不保证”等词汇）、限制用户权利的条款（该等条款通常含有“不得”、“不应”、“无权”等词汇）、法律适用和争议解决条款，这些条款应在中国法律所允许的范围内最大程度地适用，该类条款通常用红色字体标示。</p><p>如用户不同意本协议的任何条款，则不得安装、使用游戏软件，不得享用游戏服务。用户一旦点击“接受”（或其他具有同样含义的词，如“同意”等）并安装软件，或者注册、开始使用及/或继续使用游戏服务，即视为用户同意并已经接受本协议中全部条款。此后您不得以未阅读/未同意本协议内容或类似理由提出任何形式的抗辩。</p><p>用户有权在接受游戏服务期间，监督开发者是否按照所公布的标准向用户提供服务，也可以随时向开发者提出与开发者的产品和服务有关的意见和建议。</p>\n" +
      "<p>第一条 协议签署方</p><p>本协议在如下双方之间签署：</p><p>开发者。即游戏服务的提供方。开发者可能通过自有的网站与平台、合作方的网站与平台向您提供游戏服务。</p><p>您，又称“玩家”或“用户”。即通过开发者提供的合法途径，获得游戏非商业使用性质之授权，从而安装、使用游戏软件或接受游戏服务的自然人。</p><p>第二条 定义和说明</p><p>如无相反说明，以下词语具有如下含义：</p><p>游戏软件：指开发者提供的游戏软件（包括任何可在移动智能设备及/或电脑终端上，以客户端/微端或网页等形式进行操作的适配版本），以及与该等游戏软件相关的更新、升级、补丁、资料片等。并可能包括相关的网络服务器、网站（包括但不限于该游戏之官方网站或官方论坛)、电子媒体、印刷材料或电子文档等。</p><p>游戏服务：指开发者向您提供的、与前述游戏软件相关的各项在线运营服务，并包括游戏软件本身。</p><p>增值服务代用币：指开发者为满足玩家在游戏服务中的正常交易交流需求，而设计的一种虚拟道具，通过人民币兑换等途径获得，可用于换取游戏中指定的各类增值服务，仅限于在特定游戏中使用和流通。</p><p>第三条 知识产权声明</p><p>开发者依法享有游戏软件的一切合法权益（包括但不限于其中涉及的计算机软件著作权、美术作品著作权和专利权等知识产权，运营该等游戏软件的权利等），或已从合法权利人处取得合法授权，从而有权为用户提供游戏软件及游戏服务。</p><p>游戏服务所体现的ICON、LOGO（图形），以及在具体服务中使用的用以标识服务名称与来源的文字、LOGO（图形）等（包括但不限于游戏服务的名称、LOGO、ICON，游戏软件开发者的名称、LOGO、ICON等），属于开发者及/或其关联公司、合作公司在中国及/或其他国家/地区的商标或者注册商标。</p><p>游戏服务可能涉及第三方知识产权，如该等第三方对您在游戏服务中使用该等知识产权有要求的，开发者将以适当方式向您告知该等要求，您应当遵守该等要求。</p><p>第四条 资费政策</p><p>开发者有权决定游戏软件及游戏服务的收费方式和资费标准，开发者有权就游戏软件和游戏服务在不同阶段确定不同的收费方式和资费标准，且开发者有权根据需要对资费政策随时进行调整。具体收费方式、资费标准，包括但不限于游戏软件的收费标准、游戏中虚拟物品的使用权以及增值服务（如有）的具体收费标准等，均由开发者在APP STORE或其他APP发布渠道、游戏内道具商城、道具购买界面、游戏官网等游戏模块上，以网络游戏行业通用的形式颁布。用户有义务在选择前仔细阅读，一旦用户选择下载收费的游戏软件、购买相关虚拟物品使用权或者接受相关服务，则表明用户已经充分理解并接受相应的收费方式和资费标准。</p><p>开发者有权根据需要，在游戏中设立、添加、修改增值服务并发行增值服务代用币。增值服务代用币通过使用人民币兑换获得，人民币一经兑换成增值服务代用币，则视为人民币已经使用，增值服务代用币不可兑换成人民币；增值服务代用币用于购买相关虚拟道具使用权或者接受相关增值服务。在以用户购买虚拟物品的使用权或者以接受其他增值服务作为收费项目的情况下，如超出该虚拟物品的有效使用期限或增值服务的有效服务期限（不管用户是否已经实际使用或者享受服务），或者超出有效使用或服务次数，开发者即有权采取措施取消用户对上述虚拟物品的使用权或者停止提供增值服务。</p><p>第五条 游戏虚拟物品</p><p>游戏虚拟物品（或简称“虚拟物品”）包括但不限于游戏角色、资源、道具（包括但不限于游戏中的武器、坐骑、宠物、装备等）等，其所有权归开发者，用户只能在合乎法律规定的情况下，根据游戏规则进行使用。</p><p>游戏中各类虚拟物品，如对使用期限无特殊标识的，均默认用户可在获得使用权后持续使用，直至相应游戏服务终止；如对使用期限有特殊标识的，则其使用期以特殊标识的期限为准，超过使用期的，开发者有权不另行通知用户而随时收回其使用权（该使用期限不因任何原因而中断、中止）。</p><p>第六条 用户帐号注册、使用与保管</p><p>帐号注册用户承诺以其真实身份注册帐号或开发者认可的其他合作方帐号，并以该等帐号（下亦称“用户帐号”）接受游戏。用户同意，以用户提供的真实准确的个人资料作为认定用户与游戏帐号的关联性以及用户身份的唯一证据。</p>";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_manifest_dialog_pravite);
    // FLAG_SECURE keeps the window's contents out of screenshots and away from non-secure
    // displays.
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // The LAYOUT_ flags only change layout: content is drawn under the status and navigation
      // bars, but the bars stay visible, and LAYOUT_STABLE keeps insets fixed as they show or
      // hide.
      this.getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WindowManager.LayoutParams lp = this.getWindow().getAttributes();
      // SHORT_EDGES lets the window extend into a cutout on the screen's short edges; this field
      // exists only from API 28, hence the guard.
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      // The attributes are applied only once they are passed back to the window.
      this.getWindow().setAttributes(lp);
    }

    ActionBar actionBar = getActionBar();
    if (null != actionBar) {
      actionBar.hide();
    }

    try {
      Log.d("Union", "start get url");
      // Without GET_META_DATA, metaData on the returned ApplicationInfo is null.
      ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
      private_url = appInfo.metaData.getString("private_url");
      Log.d("Union", "url=" + private_url);
      // Both a missing key (null) and an empty string fall through to the fallback branch.
      if (private_url != null && !private_url.isEmpty()) {
        Log.d("Union", "private_url exist");

        webview = findViewById(R.id.content_tv);
        webview.getSettings().setSupportZoom(true);
        // Returning false lets the WebView load the clicked link itself instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
          }
        });
        webview.loadUrl(private_url);
      } else {
        Log.d("Union", "no url");
        webview = findViewById(R.id.content_tv);
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(true);
        // JavaScript is enabled only on this fallback path, not for the meta-data address.
        settings.setJavaScriptEnabled(true);
        webview.loadUrl("http://privacy.example/secret/");
        // Although it is set after loadUrl, this client still governs link navigation that happens
        // after the page starts loading.
        webview.setWebViewClient(new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
          }
        });
      }
    } catch (PackageManager.NameNotFoundException e) {
      // If the lookup fails, only a stack trace is printed and the WebView is left without any
      // page loaded.
      e.printStackTrace();
    }
  }
}
