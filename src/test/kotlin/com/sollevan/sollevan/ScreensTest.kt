/*
 * Checks that every service detail screen's offer button opens OfferActivity. It also checks that
 * the services screen opens the same screens as home through the shared serviceTiles map, that its
 * three extra tiles open nothing, and that project cards toast their names.
 */
package com.sollevan.sollevan

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun eachServiceDetailOffersAQuote() {
        // Maps each detail screen to its offer button id. Each screen is built fresh before its
        // button is clicked.
        mapOf<Class<out Activity>, Int>(
            WebDesignActivity::class.java to R.id.btnWebDesignOffer,
            SeoActivity::class.java to R.id.btnSeoOffer,
            SocialMediaActivity::class.java to R.id.btnSocialMediaOffer,
            MobileAppActivity::class.java to R.id.btnMobileAppOffer,
            EcommerceActivity::class.java to R.id.btnEcommerceOffer,
            GoogleMapsActivity::class.java to R.id.btnMapsOffer
        ).forEach { (screen, offer) ->
            val page = Robolectric.buildActivity(screen).setup().get()
            assertEquals(OfferActivity::class.java.name, page.clickOpens(offer))
        }
    }

    @Test
    fun servicesOpenTheSameScreensAsHome() {
        val services = Robolectric.buildActivity(ServicesActivity::class.java).setup().get()

        serviceTiles.forEach { (tile, screen) -> assertEquals(screen.name, services.clickOpens(tile)) }
        // These three tiles must start no screen; whether they toast is not checked here.
        assertNull(services.clickOpens(R.id.serviceCourier))
        assertNull(services.clickOpens(R.id.serviceCrm))
        assertNull(services.clickOpens(R.id.serviceHotel))
        assertEquals(OfferActivity::class.java.name, services.clickOpens(R.id.btnServicesOffer))
    }

    @Test
    fun projectsToastTheirNamesAndOfferAQuote() {
        val projects = Robolectric.buildActivity(ProjectsActivity::class.java).setup().get()
        projects.assertCardsToast(mapOf(
            R.id.projectCourier to "Kurye Takip Projesi",
            R.id.projectCrm to "CRM Projesi",
            R.id.projectHotel to "Otel Yönetim Projesi"
        ))
        assertEquals(OfferActivity::class.java.name, projects.clickOpens(R.id.btnProjectsOffer))
    }
}
