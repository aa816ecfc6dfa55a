/*
 * Downloads a news listing page in the background and pulls out up to 20 article links, each with
 * a title and a nearby date-like text. It then shows them as tappable cards. onCreate wires the
 * views and calls loadNews, which fetches with Jsoup on a worker thread and posts results back
 * through the main-thread handler. findNewsParent and findDate find each link's date, and
 * parseAlternative is a fallback pass sharing the same list and seen-URL set.
 */
package com.sollevan.sollevan.ui.theme

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.sollevan.sollevan.OfferActivity
import com.sollevan.sollevan.R
import kotlin.concurrent.thread
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class NewsActivity : Activity() {

    private lateinit var newsContainer: LinearLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var txtStatus: TextView

    /**
     * Bound to the main looper so the worker thread in loadNews can hand view updates back to the
     * UI thread, where views must be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read from a JVM system property, falling back to the built-in default when the property is
     * unset.
     */
    private val newsUrl = System.getProperty("news.url", "https://www.newsportal.example/haberler")

    data class NewsItem(val title: String, val date: String, val url: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.WHITE
        // Requests dark status bar icons so they stay visible on the white bar set just above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_news)

        newsContainer = findViewById(R.id.newsContainer)
        progressBar = findViewById(R.id.progressBar)
        txtStatus = findViewById(R.id.txtStatus)

        findViewById<Button>(R.id.btnNewsOffer).setOnClickListener {
            startActivity(Intent(this, OfferActivity::class.java))
        }

        loadNews()
    }

    /**
     * Resets the screen to its loading state, then fetches on a separate thread because Android
     * forbids network access on the main thread.
     */
    private fun loadNews() {
        progressBar.visibility = View.VISIBLE
        txtStatus.visibility = View.VISIBLE
        txtStatus.text = "Haberler yükleniyor..."
        newsContainer.removeAllViews()

        thread {
            try {
                // Any failure here, including the 20 second timeout or a parse error, reaches the
                // catch below and shows the error state.
                val document = Jsoup.connect(newsUrl)
                    .userAgent("Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                    .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
                    .header("Accept-Language", "tr-TR,tr;q=0.9,en;q=0.8")
                    .timeout(20000)
                    .followRedirects(true)
                    .get()

                val newsList = mutableListOf<NewsItem>()
                // Holds absolute URLs already added so a story linked several times appears once.
                val addedUrls = HashSet<String>()

                val links = document.select("a[href*=/haberdetay/]")

                for (link in links) {
                    val title = link.text().trim()

                    // Generic read-more links are skipped before their URL is recorded, so the
                    // same article can still be added through its real title link.
                    if (title.equals("Devamını Oku", ignoreCase = true) || title.isBlank()) continue

                    val detailUrl = link.absUrl("href")

                    if (detailUrl.isBlank() || detailUrl in addedUrls) continue

                    // The date is searched around the link's container, since the link text holds
                    // only the title.
                    val parent = findNewsParent(link)
                    val date = findDate(parent)

                    addedUrls.add(detailUrl)

                    newsList.add(
                        NewsItem(
                            title = title,
                            date = date,
                            url = detailUrl
                        )
                    )

                    if (newsList.size >= 20) break
                }

                // The fallback runs only when the first pass found nothing, so the two never mix
                // results.
                if (newsList.isEmpty()) {
                    parseAlternative(document, newsList, addedUrls)
                }

                handler.post {
                    progressBar.visibility = View.GONE

                    if (newsList.isEmpty()) {
                        txtStatus.visibility = View.VISIBLE
                        txtStatus.text = "Haber bulunamadı."
                    } else {
                        txtStatus.visibility = View.GONE
                        showNews(newsList)
                    }
                }

            } catch (e: Exception) {
                handler.post {
                    progressBar.visibility = View.GONE
                    txtStatus.visibility = View.VISIBLE
                    txtStatus.text = "Haberler yüklenemedi."
                    Toast.makeText(this, "Haberler alınırken bağlantı hatası oluştu.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Walks up at most six ancestors and returns the first whose text has one or two digits, a
     * letter word and four digits. Example: if the grandparent is the first to match, it is
     * returned at counter 1. When none match, parent ends at the seventh ancestor, which is
     * returned unchecked. If the tree ends first, parent is null and the link itself is returned.
     */
    private fun findNewsParent(link: Element): Element {
        var parent = link.parent()
        var counter = 0

        while (parent != null && counter < 6) {
            val text = parent.text()

            if (text.contains(Regex("""\d{1,2}\s+[A-Za-zÇĞİÖŞÜçğıöşü]+\s+\d{4}"""))) {
                return parent
            }

            parent = parent.parent()
            counter++
        }

        return parent ?: link
    }

    /**
     * Uses the same pattern with an optional comma and hours:minutes time. It checks the
     * container's text, then up to five preceding siblings, nearest first. With no match it
     * returns the fixed text at the end, so date is never empty.
     */
    private fun findDate(parent: Element): String {
        val regex = Regex("""\d{1,2}\s+[A-Za-zÇĞİÖŞÜçğıöşü]+\s+\d{4}(?:,\s*\d{1,2}:\d{2})?""")

        regex.find(parent.text())?.let {
            return it.value
        }

        var sibling = parent.previousElementSibling()
        var count = 0

        while (sibling != null && count < 5) {
            regex.find(sibling.text())?.let {
                return it.value
            }

            sibling = sibling.previousElementSibling()
            count++
        }

        return "Örnek Şirket"
    }

    /**
     * Filters every link on its resolved absolute URL rather than the raw href, appending to the
     * caller's list and set so the cap of 20 and the duplicate check still hold.
     */
    private fun parseAlternative(
        document: Document,
        newsList: MutableList<NewsItem>,
        addedUrls: HashSet<String>
    ) {
        val links = document.select("a[href]")

        for (link in links) {
            val href = link.absUrl("href")

            if (!href.contains("/haberdetay/")) continue

            val title = link.text().trim()

            if (title.isBlank() || title.equals("Devamını Oku", true)) continue

            if (href in addedUrls) continue

            val parent = findNewsParent(link)
            val date = findDate(parent)

            addedUrls.add(href)

            newsList.add(
                NewsItem(
                    title = title,
                    date = date,
                    url = href
                )
            )

            if (newsList.size >= 20) break
        }
    }

    /**
     * Rebuilds the container with one card per item in list order, holding date, title and a read
     * prompt.
     */
    private fun showNews(newsList: List<NewsItem>) {
        newsContainer.removeAllViews()

        for (news in newsList) {
            val card = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(20), dp(20), dp(20), dp(20))
                setBackgroundResource(R.drawable.bg_news_card)

                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(dp(16), dp(8), dp(16), dp(8))
                }
            }

            val txtDate = TextView(this).apply {
                text = news.date
                textSize = 12f
                setTextColor(Color.rgb(100, 115, 130))
            }

            val txtTitle = TextView(this).apply {
                text = news.title
                textSize = 19f
                setTypeface(null, Typeface.BOLD)
                setTextColor(Color.rgb(7, 24, 39))
                setLineSpacing(0f, 1.1f)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, dp(8), 0, 0)
                }
            }

            val txtRead = TextView(this).apply {
                text = "Haberi Oku  →"
                textSize = 14f
                setTypeface(null, Typeface.BOLD)
                setTextColor(Color.rgb(25, 100, 180))
                setPadding(0, dp(16), 0, 0)
            }

            card.addView(txtDate)
            card.addView(txtTitle)
            card.addView(txtRead)

            // A failure to start the view intent, such as no app handling the URL, shows a toast
            // instead of crashing.
            card.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(news.url))
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(this, "Haber açılamadı.", Toast.LENGTH_SHORT).show()
                }
            }

            newsContainer.addView(card)
        }
    }

    /**
     * Converts density-independent pixels to pixels, truncating: at density 1.5, dp(8) gives 12
     * and dp(5) gives 7.
     */
    private fun dp(value: Int): Int {
        return (value * resources.displayMetrics.density).toInt()
    }
}
