/*
 * Tests the news screen against an HttpServer on a free loopback port, which serves whatever page
 * holds at request time. open sets the page and the news.url property, builds the activity and
 * polls until the progress bar is gone. @After stops the server and clears the property so the
 * next test starts clean. The cases are ordering, duplicate and limit handling, relative links, a
 * page with no news, and a connection failure.
 */
package com.sollevan.sollevan

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sollevan.sollevan.ui.theme.NewsActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    private var page = ""
    /**
     * Port 0 lets the system choose a free port, and backlog 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/haberler") { exchange ->
            val body = page.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            // The length is the UTF-8 byte count, not the character count, since Turkish letters
            // take two bytes each.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("news.url")
    }

    /** Starts the news screen on [url], waits for the worker's fetch and runs what it posted. */
    private fun open(html: String, url: String = "$base/haberler"): NewsActivity {
        // page must be set before the activity fetches, because the handler reads it on the
        // server's thread when the request arrives.
        page = html
        System.setProperty("news.url", url)
        val news = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        // Polls up to 400 × 25 ms, about 10 s of real time. Each round idles the main looper so
        // the worker's posted results run. fail throws, and the return after it only satisfies the
        // type.
        repeat(400) {
            if (news.findViewById<View>(R.id.progressBar).visibility == View.GONE) return news
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fail("the news never finished loading")
        return news
    }

    private fun NewsActivity.cards(): List<LinearLayout> {
        val container = findViewById<LinearLayout>(R.id.newsContainer)
        // Assumes every child of the container is a LinearLayout card; any other view makes the
        // cast fail.
        return (0 until container.childCount).map { container.getChildAt(it) as LinearLayout }
    }

    private fun LinearLayout.dateAndTitle() =
        (getChildAt(0) as TextView).text.toString() to (getChildAt(1) as TextView).text.toString()

    private fun NewsActivity.status() = findViewById<TextView>(R.id.txtStatus).text.toString()

    @Test
    fun showsOneCardPerArticleInPageOrderUpToTwenty() {
        // The page has 22 articles but only 20 cards are expected. After article 3 comes a second
        // link to haber-1 with a different title and date. Since card 1 still reads "1 Mart 2024,
        // 09:45" / "Haber 1", a repeated link adds no card and the first occurrence wins.
        val articles = (1..22).joinToString("\n") { n ->
            val repeat = if (n == 3) "<div><a href=\"/haberdetay/haber-1\">Haber 1 yeniden</a> <span>1 Mart 2024</span></div>" else ""
            """<div class="haber"><a href="/haberdetay/haber-$n">Haber $n</a> <span>$n Mart 2024, 09:45</span>
               <a href="/haberdetay/haber-$n">Devamını Oku</a></div>$repeat"""
        }
        val news = open("<html><body><h1>Haberler</h1>$articles</body></html>")

        val cards = news.cards()
        assertEquals((1..20).map { "$it Mart 2024, 09:45" to "Haber $it" }, cards.map { it.dateAndTitle() })
        // The second card's relative href "/haberdetay/haber-2" is opened as an absolute URL on
        // base.
        cards[1].performClick()
        val intent = shadowOf(news).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "$base/haberdetay/haber-2", intent.action to intent.dataString)
    }

    @Test
    fun relativeLinksAreReadByTheFallbackPassWithTheDefaultLabel() {
        // This href has no leading slash and no date. The card shows "Örnek Şirket" in place of a
        // date. The link resolves against "$base/haberler" to "$base/haberdetay/yerel-haber".
        val news = open("<html><body><ul><li><a href=\"haberdetay/yerel-haber\">Yerel Haber</a></li></ul></body></html>")

        assertEquals(listOf("Örnek Şirket" to "Yerel Haber"), news.cards().map { it.dateAndTitle() })
        news.cards()[0].performClick()
        assertEquals("$base/haberdetay/yerel-haber", shadowOf(news).nextStartedActivity.dataString)

        // From here on the VIEW intent finds no activity and throws, so tapping the card must
        // toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        news.cards()[0].performClick()
        assertEquals("Haber açılamadı.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pageWithoutArticlesSaysNoNews() {
        // A link outside /haberdetay/ yields no card even with a date beside it.
        val news = open("<html><body><a href=\"/iletisim\">İletişim</a> 12 Mart 2024</body></html>")

        assertEquals(0, news.cards().size)
        assertEquals("Haber bulunamadı.", news.status())
    }

    @Test
    fun connectionErrorIsShownAndToasted() {
        // Binding port 0 and closing the socket at once gives a port with nothing listening, so
        // the fetch fails to connect.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val news = open("", "http://127.0.0.1:$closedPort/haberler")

        assertEquals("Haberler yüklenemedi.", news.status())
        assertEquals("Haberler alınırken bağlantı hatası oluştu.", ShadowToast.getTextOfLatestToast())
    }
}
