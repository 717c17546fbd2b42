/*
 * Shows a policy page full-window inside a WebView. onCreate first sets up the window: it blocks
 * capture, lays content under the system bars and into display cutouts, and hides the action bar.
 * It then reads the "policy_url" entry from the application's manifest meta-data. If that entry
 * holds a non-empty string, the page at that address is loaded; otherwise a fixed fallback address
 * is loaded with JavaScript turned on. In both cases a WebViewClient keeps link clicks inside the
 * same view.
 */
package com.caldario.u3d;

import android.app.ActionBar;
import android.app.Activity;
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
import android.widget.TextView;

import com.caldario.and.R;

public class PolicyActivity extends Activity {
    /**
     * Starts as an empty string and is overwritten in onCreate by the meta-data lookup. After that
     * lookup it can be null when the "policy_url" key is absent.
     */
    String url="";
    private WebView webView;
    private TextView textView;
    /**
     * Policy text written as an HTML fragment, using h3 section headings and p paragraphs, with
     * literal newlines between entries.
     */
    public final String HTML_TEXT ="【前言】星帆网络科技有限公司（以下也称 “我们”）一向庄严承诺保护使用星帆游戏服务之用户（以下统称“用户”或“您”）的个人信息和隐私安全。您在使用星帆游戏服务时，我们可能会收集和使用您的相关个人信息。我们希望通过《星帆游戏隐私政策》（以下简称“本政策”）向您说明我们在收集和使用您相关个人信息时对应的处理规则等相关事宜，以便更好地保障您的权益。\n" +
            "本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n" +
            "如对本《隐私政策》或相关事宜有任何问题，请通过游戏下载渠道客服与我们联系。" +
            "<p><h3>1. 适用范围</h3>" +
            "<p>(a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息；\n" +
            "</p><p>(b) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
            "</p><p>(c) 本应用通过合法途径从商业伙伴处取得的用户个人数据。\n" +
            "</p><p>您了解并同意，以下信息不适用本隐私权政策：\n" +
            "</p><p>(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息；\n" +
            "</p><p>(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
            "</p><p>(c) 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。n</p>" +
            "<h3>2. 信息使用</h3>" +
            "<p>(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
            "</p><p>(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。\n" +
            "</p><p>(c) 为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
            "</p><h3>3. 信息披露" +
            "<p>在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
            "</p><p>(a) 经您事先同意，向第三方披露；\n" +
            "</p><p>(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
            "</p><p>(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
            "</p><p>(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；\n" +
            "</p><p>(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；</p>" +
            "<p>(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
            "</p><p>(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。</p>" +
            "<h3>4. 信息存储和交换</h3>" +
            "<p>本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
            "</p><h3>5. Cookie的使用</h3>" +
            "<p>(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。\n" +
            "</p><p>(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。\n" +
            "</p><p>(c) 通过本应用所设cookies所取得的有关信息，将适用本政策。\n" +
            "</p><h3>6. 信息安全</h3>" +
            "<p>(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
            "</p><p>(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。\u00a0\n" +
            "</p><h3>7.您对个人信息的处理</h3>" +
            "<p>您在接受或使用本应用所提供的服务的过程中，可采用特殊功能、通过通知或指引、通过客服电话、客服网站与我们联系等方式查询、访问、复制、修改、更正、或删除您的信息。在您查询、访问、复制、修改、更正或删除您的相关信息时，我们可能会要求对您进行身份验证，以保障您的的账号及信息的安全。您的处理需要在您与我们联系后，常规处理时间为30日，如遇您自身原因或其他我们无法控制的原因将相应延长。</p>" +
            "<h3>8.第三方信息共享清单</h3>" +
            "<p>（1）SDK名称：微信支付\n" +
            "</p><p>功能类型：微信支付\n" +
            "</p><p>第三方主体：财付通支付科技有限公司\n" +
            "</p><p>使用目的：帮助用户使用微信支付服务\n" +
            "</p><p>处理方式：采取去标识、加密等方式进行传输和处理\n" +
            "</p><p>涉及个人信息类型：用户标识信息、网络IP地址、订单金额\n" +
            "</p><p>第三方隐私政策或官网链接：<a href=\"https://www.tenpay.com/v3/helpcenter/low/privacy.shtml\" target=\"_blank\"></a>\n" +
            "</p><p>（2）SDK名称：支付宝\n" +
            "</p><p>第三方SDK提供方：支付宝(中国）网络技术有限公司\n" +
            "</p><p>应用场景：用于游戏内道具、资源等购买时唤起支付宝app进行支付\n" +
            "</p><p>隐私政策链接：<a href=\"https://render.alipay.com/p/c/k2cx0tg8\" target=\"_blank\"></a>\n" +
            "</p><p>（3）SDK名称：233广告SDK\n" +
            "</p><p>SDK提供方名称：北京龙威互动科技有限公司\n" +
            "</p><p>SDK使用目的：提供及加载第三方广告\n" +
            "</p><p>SDK收集的信息：可能会收集包含IMEI、IMSI、android\u00a0ID、OAID、设备标识、设备MAC地址、设备序列号，以及手机型号、手机系统版本号、系统编号、系统ID号、屏幕分辨率、上网类型等信息。更好的为客户提供优质服务。\n" +
            "<a href=\"https://www.233leyuan.com/dsfsdk.html\" target=\"_blank\"></a>\n" +
            "</p><p>（4）SDK名称：Quick SDK\n" +
            "</p><p>第三方公司主体：成都惜东网络科技有限公司\n" +
            "</p><p>\t产品名称：QuickSDK\n" +
            "</p><p>\t产品地址：https://www.quicksdk.com\n" +
            "</p><p>\t隐私协议：https://www.quicksdk.com/base/agreenment/f/private\n" +
            "</p><p>\t涉及个人信息：设备识别码(OAID/IMEI/AndroidID)，应用信息（版本号）\n" +
            "</p><p>\t采集方式：SDK本机采集\n" +
            "</p><p>\t采集方式：SDK本机采集\n" +
            "</p><p>\t使用场景：在登录时统一参数唤起分发渠道登录SDK，在支付时统一参数唤起分发渠道支付SDK。\n" +
            "</p><p>\t使用目的：统一分发渠道差异化，使应用可以分发多个渠道\n" +
            "</p><h3>9. 《儿童隐私保护指引》</h3>" +
            "<p>欢迎您选择由我们提供的游戏！除《用户协议》、《隐私政策》外，我们还将通过《儿童隐私保护指引》（“本政策”） 帮助您和孩子（本政策中的“孩子”，是指不满十四周岁的未成年人）进一步了解我们收集、使用、存储和共享您孩子个人信息的情况，以及您和您的孩子所享有的相关权利。\n" +
            "</p><p>指引地址：http://starsail.example/children/\n" +
            "</p><h3>10.本隐私政策的更改</h3>" +
            "<p>(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n" +
            "</p><p>(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n" +
            "</p><h3>11.如何联系我们</h3>" +
            "<p>  我们设立了个人信息保护专职部门，将按照本政策保护您的个人信息。如您有关于个人信息保护的投诉和举报，或您对本政策、星帆的隐私措施、您的信息的相关事宜有任何问题、意见或建议，请与星帆的个人信息保护工作人员联系，可发送邮件至privacy@starsail.example\n" +
            "</p><p>  一般情况下，我们将在收到您的问题、意见或建议，并验证您的用户身份后的十五个工作内予以回复。如您不满意我们的回复，还可以向消费者权益保护部门投诉或向有管辖权的法院提起诉讼。</p>";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a WebView with the id content_tv, because both branches below
        // look it up and assign it to a WebView field.
        this.setContentView(R.layout.activity_manifest_dialog_policy);
        // FLAG_SECURE blocks screenshots of this window and hides its content in the recent-apps
        // preview.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // setSystemUiVisibility and these layout flags exist only from API 16 on, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Content is drawn behind the status and navigation bars, and the bars stay visible.
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // layoutInDisplayCutoutMode was added in API 28, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getAttributes hands back the window's layout params; the new cutout mode takes
            // effect only once they are passed back through setAttributes below.
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // SHORT_EDGES lets content extend into a notch on the short edges.
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }

        // getActionBar returns null when the activity's theme has no action bar, so the hide call
        // is guarded.
        ActionBar bar = this.getActionBar();
        if (bar != null) {
            bar.hide();
        }

        try {
            Log.d("Union", "start get url");
            // Reads the manifest meta-data for this app's own package. GET_META_DATA is needed, or
            // the metaData bundle is not filled in.
            Bundle bundle = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // getString yields null both when the key is missing and when its value is not a
            // string, which sends control to the fallback branch.
            url = bundle.getString("policy_url");
            Log.d("Union", "url="+url);
            // An empty value such as android:value="" is treated the same as a missing key and
            // falls back to the fixed address.
            if(url==null||url.isEmpty()){
                Log.d("Union", "no url");
                webView = findViewById(R.id.content_tv);
                WebSettings webSettings = webView.getSettings();
                //允许使用缩放机制
                webSettings.setSupportZoom(true);
                //支持JS
                webSettings.setJavaScriptEnabled(true);
                // The fixed address is loaded with the zoom and JavaScript settings above. It is
                // used when the manifest gives no usable address.
                webView.loadUrl("http://starsail.example/user/");
                // With a WebViewClient installed, returning false from shouldOverrideUrlLoading
                // lets the WebView itself load each clicked link. Without a client, the system
                // would offer the link to another app such as a browser.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return false;
                    }
                });
            }else{
                Log.d("Union", "policy_url exist");
                webView = findViewById(R.id.content_tv);
                // This branch only enables zoom; JavaScript stays at the WebView default of off.
                // Pages at the manifest address therefore render without scripts, unlike the
                // fallback page.
                webView.getSettings().setSupportZoom(true);
                // Same in-view navigation rule as the fallback branch, so links on the configured
                // page also open in this WebView.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return false;
                    }
                });
                // The address comes straight from the manifest value. By the check above it is
                // non-null and non-empty, but its scheme and format are not validated.
                webView.loadUrl(url);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is only thrown if the app's own package cannot be found. In
            // that case the error is printed and no page is loaded, so the WebView stays blank.
            e.printStackTrace();
        }
    }
}
