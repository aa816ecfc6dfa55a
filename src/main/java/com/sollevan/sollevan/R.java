package com.sollevan.sollevan;

public final class R {
    private R() {}

    public static final class layout {
        private layout() {}
        public static int activity_splash = 2131165195;

        public static int activity_main = 2131165187;
        public static int activity_web_design = 2131165196;
        public static int activity_seo = 2131165192;
        public static int activity_social_media = 2131165194;
        public static int activity_mobile_app = 2131165188;
        public static int activity_ecommerce = 2131165185;
        public static int activity_google_maps = 2131165186;
        public static int activity_contact = 2131165184;
        public static int activity_services = 2131165193;
        public static int activity_projects = 2131165191;
        public static int activity_news = 2131165189;
        public static int activity_offer = 2131165190;
    }

    public static final class id {
        private id() {}
        public static int imgSplash = 2131034213;
        public static int txtStatus = 2131034292;
        public static int progressBar = 2131034237;
        public static int btnWebsite = 2131034173;
        public static int btnPhone = 2131034166;
        public static int btnEmail = 2131034161;
        public static int btnWhatsApp = 2131034174;
        public static int btnSendOffer = 2131034168;
        public static int btnOffer = 2131034165;
        public static int spinnerService = 2131034262;
        public static int edtName = 2131034189;
        public static int edtPhone = 2131034190;
        public static int edtCompany = 2131034186;
        public static int edtEmail = 2131034188;
        public static int edtDescription = 2131034187;

        public static int serviceWeb = 2131034258;
        public static int serviceMobile = 2131034255;
        public static int serviceSeo = 2131034256;
        public static int serviceEcommerce = 2131034252;
        public static int serviceCrm = 2131034251;
        public static int serviceHotel = 2131034253;
        public static int serviceSocial = 2131034257;
        public static int serviceCourier = 2131034250;
        public static int serviceMaps = 2131034254;
        public static int projectWeb = 2131034243;
        public static int projectMobile = 2131034242;
        public static int projectEcommerce = 2131034240;
        public static int projectCrm = 2131034239;
        public static int projectHotel = 2131034241;
        public static int projectCourier = 2131034238;
        public static int btnServicesOffer = 2131034170;
        public static int btnMobileAppOffer = 2131034163;
        public static int btnProjectsOffer = 2131034167;
        public static int btnEcommerceOffer = 2131034160;
        public static int btnNewsOffer = 2131034164;
        public static int btnMapsOffer = 2131034162;
        public static int btnSocialMediaOffer = 2131034171;
        public static int btnWebDesignOffer = 2131034172;
        public static int btnSeoOffer = 2131034169;
        public static int imgServicesLogo = 2131034212;
        public static int imgOfferLogo = 2131034210;
        public static int imgNewsLogo = 2131034209;
        public static int navlogin = 2131034228;
        public static int imgContactLogo = 2131034207;
        public static int navHome = 2131034225;
        public static int navServices = 2131034227;
        public static int navProjects = 2131034226;
        public static int navContact = 2131034224;
        public static int imageView4 = 2131034205;
        public static int imgMapsLogo = 2131034208;
        public static int cardApartman = 2131034175;
        public static int cardKareSmart = 2131034178;
        public static int cardHotel = 2131034177;
        public static int cardCrm = 2131034176;
        public static int imageApartman = 2131034200;
        public static int imageKareSmart = 2131034201;
        public static int mainSlider = 2131034223;
        public static int sliderImage1 = 2131034259;
        public static int sliderImage3 = 2131034261;
        public static int sliderImage2 = 2131034260;
        public static int imgProjectsLogo = 2131034211;
        public static int newsContainer = 2131034230;
        public static int imageView = 2131034202;
        public static int imageView2 = 2131034203;
        public static int imageView3 = 2131034204;
        public static int imageView5 = 2131034206;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131361795;
        public static int company_name = 2131361805;
        public static int company_slogan = 2131361806;
        public static int email = 2131361810;
        public static int phone = 2131361882;
        public static int website = 2131361896;
    }

    public static final class drawable {
        private drawable() {}
        public static int gelirgider = 2130968585;
        public static int iconotel = 2130968597;
        public static int apartman = 2130968578;
        public static int slider1 = 2130968621;
        public static int slider3 = 2130968623;
        public static int slider2 = 2130968622;
        public static int anasayfa = 2130968577;
        public static int bg_news_card = 2130968581;
        public static int project_web = 2130968619;
        public static int project_hotel = 2130968617;
        public static int project_ecommerce = 2130968616;
        public static int project_crm = 2130968615;
        public static int project_mobile = 2130968618;
        public static int project_courier = 2130968614;
        public static int icon_background = 2130968596;
        public static int bg_service = 2130968582;
        public static int kare_yazilim_logo = 2130968598;
        public static int logo = 2130968600;
        public static int boxes = 2130968584;
        public static int projeler = 2130968620;
        public static int karesmart_logo = 2130968599;
        public static int ic_launcher_background = 2130968593;
        public static int ic_launcher_foreground = 2130968594;
        public static int bg_button = 2130968579;
        public static int icon = 2130968595;
        public static int bg_card = 2130968580;
        public static int home = 2130968586;
        public static int bg_slider = 2130968583;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_foreground = 2131230721;
        public static int ic_launcher_monochrome = 2131230722;
        public static int ic_launcher_round = 2131230723;
        public static int icon = 2131230724;
        public static int icon_foreground = 2131230725;
        public static int icon_monochrome = 2131230726;
        public static int icon_round = 2131230727;
    }

    public static final class raw {
        private raw() {}
        public static int ana_sayfa_sesi = 2131296256;
        public static int kare_acilis = 2131296257;
    }

    public static final class color {
        private color() {}
        public static int success = 2130837519;
        public static int background = 2130837506;
        public static int border = 2130837509;
        public static int warning = 2130837524;

        public static int danger = 2130837513;
        public static int navy = 2130837515;
        public static int card = 2130837512;
        public static int text_dark = 2130837520;
        public static int blue = 2130837507;
        public static int blue_light = 2130837508;
        public static int white = 2130837525;
        public static int ic_launcher_background = 2130837514;

        public static int navy2 = 2130837516;

        public static int text_gray = 2130837521;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131558400;
        public static int data_extraction_rules = 2131558401;
    }

    public static final class style {
        private style() {}
        public static int Theme_SolleVan = 2131427337;
    }
}
