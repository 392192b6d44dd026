/*
 * Defines the game's levels: each Level holds a fixed array of Logo entries chosen by its number.
 * From progress read through UserData and Logo, it works out whether the level is unlocked and how
 * many of its entries are done. The constructor fills levelLogos once through initLevelLogos.
 * getMoreToGo compares a per-level threshold with UserData.getCountLogosDone, and
 * getDoneLogosCount asks each Logo whether it is done for this level. The static helpers rebuild
 * all 28 levels through getAllLevels on every call and turn those two measures into a count of
 * unlocked levels and a count of completed levels. Nothing is cached between calls, so each result
 * reflects the Context-backed data at that moment.
 */
package veltetor.netiapps.com.veltetor;

import android.content.Context;

/**
 * A level is identified only by its number. Both its entries and its unlock threshold are looked
 * up by that number in separate switch statements. Adding a level therefore means adding a case to
 * initLevelLogos, a case to getMoreToGo and an entry to getAllLevels, and keeping all three in the
 * same numbering.
 */
public class Level {
    /**
     * Level number, 1 to 28 for every instance built by getAllLevels. It selects the threshold in
     * getMoreToGo and is passed to Logo.isDone, so every done check is made together with this
     * number.
     */
    private int level;
    /**
     * This level's entries, in the order written in initLevelLogos, or null when the number has no
     * case there. getLevelCompletedCount reads its length directly from a static context, which
     * the same-class access allows.
     */
    protected Logo[] levelLogos;

    /**
     * All the work happens eagerly here. Every new Level allocates its whole Logo array, so one
     * getAllLevels call allocates 718 Logo objects across the 28 levels.
     */
    public Level(int level){
        // Stored before the array is built, although initLevelLogos receives the number as a
        // parameter and does not read the field.
        this.level = level;
        // Filled at construction so later methods can iterate it without a null check. It is null
        // only when initLevelLogos falls to its default branch.
        levelLogos = initLevelLogos(level);
    }

    /**
     * Maps a level number to a new array of its entries. Each Logo gets a drawable resource id, a
     * lowercase name with spaces between words, and the same number as the enclosing case. Keep
     * that third argument equal to the case when copying or moving entries between levels. Levels
     * 1 to 22 hold 24 entries each, levels 23 and 25 to 28 hold 30, and level 24 holds 40, for 718
     * in all.
     */
    private Logo[] initLevelLogos(int level) {
        // Each call builds a fresh array, so two Level objects with the same number never share an
        // array or its Logo objects.
        switch (level) {
            // Level 1 has 24 entries. Its threshold in getMoreToGo is 0, so it is open from the
            // first launch with nothing done.
            case 1:
                // Array literals like this one fix the entry order, which is the order the level's
                // entries keep wherever levelLogos is iterated.
                return new Logo[]{
                        new Logo(R.drawable.ic_facebook, "facebook", 1),
                        new Logo(R.drawable.ic_twitter, "twitter", 1),
                        new Logo(R.drawable.ic_pinterest, "pinterest", 1),
                        new Logo(R.drawable.ic_shell, "shell", 1),
                        new Logo(R.drawable.ic_google, "google", 1),
                        new Logo(R.drawable.ic_michelin, "michelin", 1),
                        new Logo(R.drawable.ic_mcdonalds, "mcdonalds", 1),
                        new Logo(R.drawable.ic_dell, "dell", 1),
                        new Logo(R.drawable.ic_dominos, "dominos", 1),
                        new Logo(R.drawable.ic_pepsi, "pepsi", 1),
                        new Logo(R.drawable.ic_oreo, "oreo", 1),
                        new Logo(R.drawable.ic_lenovo, "lenovo", 1),
                        new Logo(R.drawable.ic_vans, "vans", 1),
                        new Logo(R.drawable.ic_lg, "lg", 1),
                        new Logo(R.drawable.ic_youtube, "youtube", 1),
                        new Logo(R.drawable.ic_wordpress, "wordpress", 1),
                        new Logo(R.drawable.ic_skype, "skype", 1),
                        new Logo(R.drawable.ic_nickelodeon, "nickelodeon", 1),
                        new Logo(R.drawable.ic_nike, "nike", 1),
                        new Logo(R.drawable.ic_apple, "apple", 1),
                        new Logo(R.drawable.ic_lacoste, "lacoste", 1),
                        new Logo(R.drawable.ic_playstation, "playstation", 1),
                        new Logo(R.drawable.ic_ebay, "ebay", 1),
                        new Logo(R.drawable.ic_citroen, "citroen", 1)};
            // Level 2 has 24 entries and shares level 1's threshold of 0, so two levels are always
            // open before any entry is done.
            case 2:
                return new Logo[]{
                        new Logo(R.drawable.ic_wwf, "wwf", 2),
                        new Logo(R.drawable.ic_coca_cola, "coca cola", 2),
                        new Logo(R.drawable.ic_redbull, "redbull", 2),
                        new Logo(R.drawable.ic_japan_airlines, "japan airlines", 2),
                        new Logo(R.drawable.ic_carrefour, "carrefour", 2),
                        new Logo(R.drawable.ic_mysql, "mysql", 2),
                        new Logo(R.drawable.ic_rexona, "rexona", 2),
                        new Logo(R.drawable.ic_ea_sports, "ea sports", 2),
                        new Logo(R.drawable.ic_boeing, "boeing", 2),
                        new Logo(R.drawable.ic_rolex, "rolex", 2),
                        new Logo(R.drawable.ic_kappa, "kappa", 2),
                        new Logo(R.drawable.ic_new_balance, "new balance", 2),
                        new Logo(R.drawable.ic_panasonic, "panasonic", 2),
                        new Logo(R.drawable.ic_louis_vuitton, "louis vuitton", 2),
                        new Logo(R.drawable.ic_lexus, "lexus", 2),
                        new Logo(R.drawable.ic_kfc, "kfc", 2),
                        new Logo(R.drawable.ic_zara, "zara", 2),
                        new Logo(R.drawable.ic_walmart, "walmart", 2),
                        new Logo(R.drawable.ic_max_mara, "max mara", 2),
                        new Logo(R.drawable.ic_allianz, "allianz", 2),
                        new Logo(R.drawable.ic_kelloggs, "kelloggs", 2),
                        new Logo(R.drawable.ic_bmw, "bmw", 2),
                        new Logo(R.drawable.ic_asics, "asics", 2),
                        new Logo(R.drawable.ic_mazda, "mazda", 2)};
            // Level 3 has 24 entries and opens once the progress count reaches 12. That is half of
            // level 1's size, and it can be any mix of done entries, because only the total is
            // compared.
            case 3:
                return new Logo[]{
                        new Logo(R.drawable.ic_umbro, "umbro", 3),
                        new Logo(R.drawable.ic_python, "python", 3),
                        new Logo(R.drawable.ic_lipton, "lipton", 3),
                        new Logo(R.drawable.ic_android, "android", 3),
                        new Logo(R.drawable.ic_alfa_romeo, "alfa romeo", 3),
                        new Logo(R.drawable.ic_cartoon_network, "cartoon network", 3),
                        new Logo(R.drawable.ic_baskin_robbins, "baskin robbins", 3),
                        new Logo(R.drawable.ic_evernote, "evernote", 3),
                        new Logo(R.drawable.ic_chrome, "chrome", 3),
                        new Logo(R.drawable.ic_fila, "fila", 3),
                        new Logo(R.drawable.ic_explorer, "explorer", 3),
                        new Logo(R.drawable.ic_hilton, "hilton", 3),
                        new Logo(R.drawable.ic_gatorade, "gatorade", 3),
                        new Logo(R.drawable.ic_mac_os, "mac os", 3),
                        new Logo(R.drawable.ic_land_rover, "land rover", 3),
                        new Logo(R.drawable.ic_mtv, "mtv", 3),
                        new Logo(R.drawable.ic_monster, "monster", 3),
                        new Logo(R.drawable.ic_opera, "opera", 3),
                        new Logo(R.drawable.ic_nestle, "nestle", 3),
                        new Logo(R.drawable.ic_renault, "renault", 3),
                        new Logo(R.drawable.ic_picasa, "picasa", 3),
                        new Logo(R.drawable.ic_walkman, "walkman", 3),
                        new Logo(R.drawable.ic_spotify, "spotify", 3),
                        new Logo(R.drawable.ic_wella, "wella", 3)};
            // Level 4 has 24 entries and opens at a progress count of 26.
            case 4:
                return new Logo[]{
                        new Logo(R.drawable.ic_cisco, "cisco", 4),
                        new Logo(R.drawable.ic__tous, "tous", 4),
                        new Logo(R.drawable.ic_gmail, "gmail", 4),
                        new Logo(R.drawable.ic_avast, "avast", 4),
                        new Logo(R.drawable.ic_bp, "bp", 4),
                        new Logo(R.drawable.ic_instagram, "instagram", 4),
                        new Logo(R.drawable.ic_hugo_boss, "hugo boss", 4),
                        new Logo(R.drawable.ic_seven_up, "seven up", 4),
                        new Logo(R.drawable.ic_tnt, "tnt", 4),
                        new Logo(R.drawable.ic_icbc, "icbc", 4),
                        new Logo(R.drawable.ic_yahoo, "yahoo", 4),
                        new Logo(R.drawable.ic_henkel, "henkel", 4),
                        new Logo(R.drawable.ic_mastercard, "mastercard", 4),
                        new Logo(R.drawable.ic_windows, "windows", 4),
                        new Logo(R.drawable.ic_linkedin, "linkedin", 4),
                        new Logo(R.drawable.ic_danone, "dannon", 4),
                        new Logo(R.drawable.ic_volkswagen, "volkswagen", 4),
                        new Logo(R.drawable.ic_giorgio_armani, "giorgio armani", 4),
                        new Logo(R.drawable.ic_baidu, "baidu", 4),
                        new Logo(R.drawable.ic_bing, "bing", 4),
                        new Logo(R.drawable.ic_ecko, "ecko", 4),
                        new Logo(R.drawable.ic_linux, "linux", 4),
                        new Logo(R.drawable.ic_atari, "atari", 4),
                        new Logo(R.drawable.ic_honda, "honda", 4)};
            // Level 5 has 24 entries and opens at a progress count of 44.
            case 5:
                return new Logo[]{
                        new Logo(R.drawable.ic_nespresso, "nespresso", 5),
                        new Logo(R.drawable.ic_icq, "icq", 5),
                        new Logo(R.drawable.ic_nbc, "nbc", 5),
                        new Logo(R.drawable.ic_the_independent, "the independent", 5),
                        new Logo(R.drawable.ic_lufthansa, "lufthansa", 5),
                        new Logo(R.drawable.ic_sap, "sap", 5),
                        new Logo(R.drawable.ic_mlb, "mlb", 5),
                        new Logo(R.drawable.ic_burger_king, "burger king", 5),
                        new Logo(R.drawable.ic_pilot, "pilot", 5),
                        new Logo(R.drawable.ic_msn, "msn", 5),
                        new Logo(R.drawable.ic_google_earth, "google earth", 5),
                        new Logo(R.drawable.ic_google_gucci, "gucci", 5),
                        new Logo(R.drawable.ic_airbnb, "airbnb", 5),
                        new Logo(R.drawable.ic_western_digital, "western digital", 5),
                        new Logo(R.drawable.ic_wikipedia, "wikipedia", 5),
                        new Logo(R.drawable.ic_yves_rocher, "yves rocher", 5),
                        new Logo(R.drawable.ic_tic_tac, "tic tac", 5),
                        new Logo(R.drawable.ic_hp, "hp", 5),
                        new Logo(R.drawable.ic_olympic, "olympic", 5),
                        new Logo(R.drawable.ic_beats, "beats", 5),
                        new Logo(R.drawable.ic_taco_bell, "taco bell", 5),
                        new Logo(R.drawable.ic_walgreens, "walgreens", 5),
                        new Logo(R.drawable.ic_motorola, "motorola", 5),
                        new Logo(R.drawable.ic_ubisoft, "ubisoft", 5)};
            // Level 6 has 24 entries and opens at a progress count of 64.
            case 6:
                return new Logo[]{
                        new Logo(R.drawable.ic_xbox, "xbox", 6),
                        new Logo(R.drawable.ic_oracle, "oracle", 6),
                        new Logo(R.drawable.ic_forbes, "forbes", 6),
                        new Logo(R.drawable.ic_gillette, "gillette", 6),
                        new Logo(R.drawable.ic_pringles, "pringles", 6),
                        new Logo(R.drawable.ic_american_eagle, "american eagle", 6),
                        new Logo(R.drawable.ic_converse, "converse", 6),
                        new Logo(R.drawable.ic_dreamworks, "dreamworks", 6),
                        new Logo(R.drawable.ic_malibu, "malibu", 6),
                        new Logo(R.drawable.ic_true_religion, "true religion", 6),
                        new Logo(R.drawable.ic_black_berry, "black berry", 6),
                        new Logo(R.drawable.ic_paul_frank, "paul frank", 6),
                        new Logo(R.drawable.ic_sprite, "sprite", 6),
                        new Logo(R.drawable.ic_dunhill, "dunhill", 6),
                        new Logo(R.drawable.ic_fossil, "fossil", 6),
                        new Logo(R.drawable.ic_cadillac, "cadillac", 6),
                        new Logo(R.drawable.ic_block_buster, "block buster", 6),
                        new Logo(R.drawable.ic_fanta, "fanta", 6),
                        new Logo(R.drawable.ic_ati, "ati", 6),
                        new Logo(R.drawable.ic_fedex, "fedex", 6),
                        new Logo(R.drawable.ic_izod, "izod", 6),
                        new Logo(R.drawable.ic_target, "target", 6),
                        new Logo(R.drawable.ic_air_canada, "air canada", 6),
                        new Logo(R.drawable.ic_arco_gas, "arco gas", 6)};
            // Level 7 has 24 entries and opens at a progress count of 86.
            case 7:
                return new Logo[]{
                        new Logo(R.drawable.ic_cpecc, "cpecc", 7),
                        new Logo(R.drawable.ic_airtel, "airtel", 7),
                        new Logo(R.drawable.ic_ascari, "ascari", 7),
                        new Logo(R.drawable.ic_vodafone, "vodafone", 7),
                        new Logo(R.drawable.ic_audi, "audi", 7),
                        new Logo(R.drawable.ic_lamborghini, "lamborghini", 7),
                        new Logo(R.drawable.ic_atlanta_falcons, "atlanta falcons", 7),
                        new Logo(R.drawable.ic_nevada, "nevada", 7),
                        new Logo(R.drawable.ic_nintendo, "nintendo", 7),
                        new Logo(R.drawable.ic_chicago_bears, "chicago bears", 7),
                        new Logo(R.drawable.ic_bitcoin, "bitcoin", 7),
                        new Logo(R.drawable.ic_filmax, "filmax", 7),
                        new Logo(R.drawable.ic_airbus, "airbus", 7),
                        new Logo(R.drawable.ic_burton, "burton", 7),
                        new Logo(R.drawable.ic_united_airlines, "united airlines", 7),
                        new Logo(R.drawable.ic_juicy_fruit, "juicy fruit", 7),
                        new Logo(R.drawable.ic_magnum, "magnum", 7),
                        new Logo(R.drawable.ic_gq, "gq", 7),
                        new Logo(R.drawable.ic_reebok, "reebok", 7),
                        new Logo(R.drawable.ic_dasani, "dasani", 7),
                        new Logo(R.drawable.ic_speedo, "speedo", 7),
                        new Logo(R.drawable.ic_morgan_stanley, "morgan stanley", 7),
                        new Logo(R.drawable.ic_sears, "sears", 7),
                        new Logo(R.drawable.ic_chevrolet, "chevrolet", 7)};
            // Level 8 has 24 entries and opens at a progress count of 110.
            case 8:
                return new Logo[]{
                        new Logo(R.drawable.ic_think_cube, "think cube", 8),
                        new Logo(R.drawable.ic_six_flags, "six flags", 8),
                        new Logo(R.drawable.ic_jeep, "jeep", 8),
                        new Logo(R.drawable.ic_duracell, "duracell", 8),
                        new Logo(R.drawable.ic_good_year, "good year", 8),
                        new Logo(R.drawable.ic_maybach, "maybach", 8),
                        new Logo(R.drawable.ic_emachines, "emachines", 8),
                        new Logo(R.drawable.ic_crocs, "crocs", 8),
                        new Logo(R.drawable.ic_pontiac, "pontiac", 8),
                        new Logo(R.drawable.ic_calvin_klein, "calvin klein", 8),
                        new Logo(R.drawable.ic_firefox, "firefox", 8),
                        new Logo(R.drawable.ic_hotwheels, "hotwheels", 8),
                        new Logo(R.drawable.ic_kate_spade, "kate spade", 8),
                        new Logo(R.drawable.ic_fendi, "fendi", 8),
                        new Logo(R.drawable.ic_citi, "citi", 8),
                        new Logo(R.drawable.ic_post_it, "post it", 8),
                        new Logo(R.drawable.ic_gap, "gap", 8),
                        new Logo(R.drawable.ic_g_starraw, "g starraw", 8),
                        new Logo(R.drawable.ic_disney, "disney", 8),
                        new Logo(R.drawable.ic_mars, "mars", 8),
                        new Logo(R.drawable.ic_best_buy, "best buy", 8),
                        new Logo(R.drawable.ic_pbs, "pbs", 8),
                        new Logo(R.drawable.ic_nautica, "nautica", 8),
                        new Logo(R.drawable.ic_lesportsac, "lesportsac", 8)};
            // Level 9 has 24 entries and opens at a progress count of 134.
            case 9:
                return new Logo[]{
                        new Logo(R.drawable.ic_nvidia, "nvidia", 9),
                        new Logo(R.drawable.ic_kraft, "kraft", 9),
                        new Logo(R.drawable.ic_under_armour, "under armour", 9),
                        new Logo(R.drawable.ic_chloe, "chloe", 9),
                        new Logo(R.drawable.ic_iams, "iams", 9),
                        new Logo(R.drawable.ic_budweiser, "budweiser", 9),
                        new Logo(R.drawable.ic_nissan, "nissan", 9),
                        new Logo(R.drawable.ic_starbucks, "starbucks", 9),
                        new Logo(R.drawable.ic_checkers, "checkers", 9),
                        new Logo(R.drawable.ic_omega, "omega", 9),
                        new Logo(R.drawable.ic_discover, "discover", 9),
                        new Logo(R.drawable.ic_kangol, "kangol", 9),
                        new Logo(R.drawable.ic_grey_goose, "grey goose", 9),
                        new Logo(R.drawable.ic_rovio, "rovio", 9),
                        new Logo(R.drawable.ic_exxon, "exxon", 9),
                        new Logo(R.drawable.ic_dole, "dole", 9),
                        new Logo(R.drawable.ic_bic, "bic", 9),
                        new Logo(R.drawable.ic_sprint, "sprint", 9),
                        new Logo(R.drawable.ic_porsche, "porsche", 9),
                        new Logo(R.drawable.ic_aston_martin, "aston martin", 9),
                        new Logo(R.drawable.ic_united_way, "united way", 9),
                        new Logo(R.drawable.ic_haagen_dazs, "haagen dazs", 9),
                        new Logo(R.drawable.ic_applebees, "applebees", 9),
                        new Logo(R.drawable.ic_carlsberg, "carlsberg", 9)};
            // Level 10 has 24 entries and opens at a progress count of 160.
            case 10:
                return new Logo[]{
                        new Logo(R.drawable.ic_kodak, "kodak", 10),
                        new Logo(R.drawable.ic_kit_kat, "kit kat", 10),
                        new Logo(R.drawable.ic_ihop, "ihop", 10),
                        new Logo(R.drawable.ic_pantene, "pantene", 10),
                        new Logo(R.drawable.ic_heineken, "heineken", 10),
                        new Logo(R.drawable.ic_pampers, "pampers", 10),
                        new Logo(R.drawable.ic_petsmart, "petsmart", 10),
                        new Logo(R.drawable.ic_white_castle, "white castle", 10),
                        new Logo(R.drawable.ic_kpmg, "kpmg", 10),
                        new Logo(R.drawable.ic_energizer, "energizer", 10),
                        new Logo(R.drawable.ic_toblerone, "toblerone", 10),
                        new Logo(R.drawable.ic_netflix, "netflix", 10),
                        new Logo(R.drawable.ic_durex, "durex", 10),
                        new Logo(R.drawable.ic_lowes, "lowes", 10),
                        new Logo(R.drawable.ic_quaker, "quaker", 10),
                        new Logo(R.drawable.ic_amoco, "amoco", 10),
                        new Logo(R.drawable.ic_doritos, "doritos", 10),
                        new Logo(R.drawable.ic_hello_kitty, "hello kitty", 10),
                        new Logo(R.drawable.ic_dr_pepper, "dr pepper", 10),
                        new Logo(R.drawable.ic_powerade, "powerade", 10),
                        new Logo(R.drawable.ic_dior, "dior", 10),
                        new Logo(R.drawable.ic_ups, "ups", 10),
                        new Logo(R.drawable.ic_verizon, "verizon", 10),
                        new Logo(R.drawable.ic_dairyqueen, "dairyqueen", 10)};
            // Level 11 has 24 entries and opens at a progress count of 186.
            case 11:
                return new Logo[]{
                        new Logo(R.drawable.ic_schweppes, "schweppes", 11),
                        new Logo(R.drawable.ic_hersheys, "hersheys", 11),
                        new Logo(R.drawable.ic_kia, "kia", 11),
                        new Logo(R.drawable.ic_maserati, "maserati", 11),
                        new Logo(R.drawable.ic_memrise, "hard rock cafe", 11),
                        new Logo(R.drawable.ic_nestea, "nestea", 11),
                        new Logo(R.drawable.ic_ing, "ing", 11),
                        new Logo(R.drawable.ic_subway, "subway", 11),
                        new Logo(R.drawable.ic_playboy, "playboy", 11),
                        new Logo(R.drawable.ic_billboard, "billboard", 11),
                        new Logo(R.drawable.ic_android_studio, "android studio", 11),
                        new Logo(R.drawable.ic_marlboro, "marlboro", 11),
                        new Logo(R.drawable.ic_pelikan, "pelikan", 11),
                        new Logo(R.drawable.ic_dunkin_donuts, "dunkin donuts", 11),
                        new Logo(R.drawable.ic_lotus, "lotus", 11),
                        new Logo(R.drawable.ic_body_glove, "body glove", 11),
                        new Logo(R.drawable.ic_john_deere, "john deere", 11),
                        new Logo(R.drawable.ic_carhartt, "carhartt", 11),
                        new Logo(R.drawable.ic_auchan, "auchan", 11),
                        new Logo(R.drawable.ic_buick, "buick", 11),
                        new Logo(R.drawable.ic_att, "att", 11),
                        new Logo(R.drawable.ic_economist, "economist", 11),
                        new Logo(R.drawable.ic_dodge, "dodge", 11),
                        new Logo(R.drawable.ic_blizzard, "blizzard", 11)};
            // Level 12 has 24 entries and opens at a progress count of 214.
            case 12:
                return new Logo[]{
                        new Logo(R.drawable.ic_avira, "avira", 12),
                        new Logo(R.drawable.ic_cbs, "cbs", 12),
                        new Logo(R.drawable.ic_angry_birds, "angry birds", 12),
                        new Logo(R.drawable.ic_batman, "batman", 12),
                        new Logo(R.drawable.ic_loreal, "loreal", 12),
                        new Logo(R.drawable.ic_china_telecom, "china telecom", 12),
                        new Logo(R.drawable.ic_diners_club, "diners club", 12),
                        new Logo(R.drawable.ic_chase, "chase", 12),
                        new Logo(R.drawable.ic_asiana, "asiana", 12),
                        new Logo(R.drawable.ic_deutsche_bank, "deutsche bank", 12),
                        new Logo(R.drawable.ic_daemon, "daemon", 12),
                        new Logo(R.drawable.ic_amd, "amd", 12),
                        new Logo(R.drawable.ic_acdc, "acdc", 12),
                        new Logo(R.drawable.ic_panini, "panini", 12),
                        new Logo(R.drawable.ic_swift, "swift", 12),
                        new Logo(R.drawable.ic_triumph, "triumph", 12),
                        new Logo(R.drawable.ic_nasa, "nasa", 12),
                        new Logo(R.drawable.ic_dropbox, "dropbox", 12),
                        new Logo(R.drawable.ic_china_mobile, "china mobile", 12),
                        new Logo(R.drawable.ic_alibaba, "alibaba", 12),
                        new Logo(R.drawable.ic_petco, "petco", 12),
                        new Logo(R.drawable.ic_ericsson, "ericsson", 12),
                        new Logo(R.drawable.ic_tom_tailor, "tom tailor", 12),
                        new Logo(R.drawable.ic_chiquita, "chiquita", 12)};
            // Level 13 has 24 entries and opens at a progress count of 242.
            case 13:
                return new Logo[]{
                        new Logo(R.drawable.ic_jx_holdings, "jx holdings", 13),
                        new Logo(R.drawable.ic_zte, "zte", 13),
                        new Logo(R.drawable.ic_oceanic, "oceanic", 13),
                        new Logo(R.drawable.ic_tor, "tor", 13),
                        new Logo(R.drawable.ic_kinder, "kinder", 13),
                        new Logo(R.drawable.ic_kohls, "kohls", 13),
                        new Logo(R.drawable.ic_intersnack, "intersnack", 13),
                        new Logo(R.drawable.ic_real_madrid, "real madrid", 13),
                        new Logo(R.drawable.ic_tivo, "tivo", 13),
                        new Logo(R.drawable.ic_sanyo, "sanyo", 13),
                        new Logo(R.drawable.ic_shazam, "shazam", 13),
                        new Logo(R.drawable.ic_sonic, "sonic", 13),
                        new Logo(R.drawable.ic_athletes_foot, "athletes foot", 13),
                        new Logo(R.drawable.ic_continental, "continental", 13),
                        new Logo(R.drawable.ic_ubs, "ubs", 13),
                        new Logo(R.drawable.ic_cadbury, "cadbury", 13),
                        new Logo(R.drawable.ic_vale, "vale", 13),
                        new Logo(R.drawable.ic_oce, "oce", 13),
                        new Logo(R.drawable.ic_best_western, "best western", 13),
                        new Logo(R.drawable.ic_pagani, "pagani", 13),
                        new Logo(R.drawable.ic_budget, "budget", 13),
                        new Logo(R.drawable.ic_dove, "dove", 13),
                        new Logo(R.drawable.ic_mclaren, "mclaren", 13),
                        new Logo(R.drawable.ic_skittles, "skittles", 13)};
            // Level 14 has 24 entries and opens at a progress count of 272.
            case 14:
                return new Logo[]{
                        new Logo(R.drawable.ic_pokemon, "pokemon", 14),
                        new Logo(R.drawable.ic_sheraton, "sheraton", 14),
                        new Logo(R.drawable.ic_zurich, "zurich", 14),
                        new Logo(R.drawable.ic_popeyes, "popeyes", 14),
                        new Logo(R.drawable.ic_tropicana, "tropicana", 14),
                        new Logo(R.drawable.ic_sunkist, "sunkist", 14),
                        new Logo(R.drawable.ic_arbys, "arbys", 14),
                        new Logo(R.drawable.ic_paper_mate, "paper mate", 14),
                        new Logo(R.drawable.ic_quiznos, "quiznos", 14),
                        new Logo(R.drawable.ic_foot_locker, "foot locker", 14),
                        new Logo(R.drawable.ic_hallmark, "hallmark", 14),
                        new Logo(R.drawable.ic_lexmark, "lexmark", 14),
                        new Logo(R.drawable.ic_midas, "midas", 14),
                        new Logo(R.drawable.ic_snapple, "snapple", 14),
                        new Logo(R.drawable.ic_wilson, "wilson", 14),
                        new Logo(R.drawable.ic_bigboy, "bigboy", 14),
                        new Logo(R.drawable.ic_fiat, "fiat", 14),
                        new Logo(R.drawable.ic_aaa, "aaa", 14),
                        new Logo(R.drawable.ic_godaddy, "godaddy", 14),
                        new Logo(R.drawable.ic_toysrus, "toysrus", 14),
                        new Logo(R.drawable.ic_wii, "wii", 14),
                        new Logo(R.drawable.ic_sega, "sega", 14),
                        new Logo(R.drawable.ic_seagate, "seagate", 14),
                        new Logo(R.drawable.ic_star_fox, "star fox", 14)};
            // Level 15 has 24 entries and opens at a progress count of 302.
            case 15:
                return new Logo[]{
                        new Logo(R.drawable.ic_columbia, "columbia", 15),
                        new Logo(R.drawable.ic_wwe, "wwe", 15),
                        new Logo(R.drawable.ic_nexus, "nexus", 15),
                        new Logo(R.drawable.ic_hertz, "hertz", 15),
                        new Logo(R.drawable.ic_skoda, "skoda", 15),
                        new Logo(R.drawable.ic_discord, "discord", 15),
                        new Logo(R.drawable.ic_vaio, "vaio", 15),
                        new Logo(R.drawable.ic_taize, "taize", 15),
                        new Logo(R.drawable.ic_twitch, "twitch", 15),
                        new Logo(R.drawable.ic_logitech, "logitech", 15),
                        new Logo(R.drawable.ic_swarovski, "swarovski", 15),
                        new Logo(R.drawable.ic_suse, "suse", 15),
                        new Logo(R.drawable.ic_avg, "avg", 15),
                        new Logo(R.drawable.ic_bata, "bata", 15),
                        new Logo(R.drawable.ic_knorr, "knorr", 15),
                        new Logo(R.drawable.ic_air_china, "air china", 15),
                        new Logo(R.drawable.ic_lenta, "lenta", 15),
                        new Logo(R.drawable.ic_thai_airways, "thai airways", 15),
                        new Logo(R.drawable.ic_albertsons, "albertsons", 15),
                        new Logo(R.drawable.ic_baileys, "baileys", 15),
                        new Logo(R.drawable.ic_interjet, "interjet", 15),
                        new Logo(R.drawable.ic_tdk, "tdk", 15),
                        new Logo(R.drawable.ic_anz, "anz", 15),
                        new Logo(R.drawable.ic_pacha, "pacha", 15)};
            // Level 16 has 24 entries and opens at a progress count of 322, only 20 above level
            // 15's threshold.
            case 16:
                return new Logo[]{
                        new Logo(R.drawable.ic_ahold, "ahold", 16),
                        new Logo(R.drawable.ic_nordstorm, "nordstorm", 16),
                        new Logo(R.drawable.ic_banana_republic, "banana republic", 16),
                        new Logo(R.drawable.ic_zoopla, "zoopla", 16),
                        new Logo(R.drawable.ic_fidorka, "fidorka", 16),
                        new Logo(R.drawable.ic_descente, "descente", 16),
                        new Logo(R.drawable.ic_paramount, "paramount", 16),
                        new Logo(R.drawable.ic_barilla, "barilla", 16),
                        new Logo(R.drawable.ic_yandex, "yandex", 16),
                        new Logo(R.drawable.ic_tesco, "tesco", 16),
                        new Logo(R.drawable.ic_eroski, "eroski", 16),
                        new Logo(R.drawable.ic_novartis, "novartis", 16),
                        new Logo(R.drawable.ic_freenet, "freenet", 16),
                        new Logo(R.drawable.ic_cheerios, "cheerios", 16),
                        new Logo(R.drawable.ic_winter_fresh, "winter fresh", 16),
                        new Logo(R.drawable.ic_storebrand, "storebrand", 16),
                        new Logo(R.drawable.ic_campina, "campina", 16),
                        new Logo(R.drawable.ic_tatneft, "tatneft", 16),
                        new Logo(R.drawable.ic_ica, "ica", 16),
                        new Logo(R.drawable.ic_simply, "simply", 16),
                        new Logo(R.drawable.ic_milky_way, "milky way", 16),
                        new Logo(R.drawable.ic_bim, "bim", 16),
                        new Logo(R.drawable.ic_easyjet, "easyjet", 16),
                        new Logo(R.drawable.ic_kmart, "kmart", 16)};
            // Level 17 has 24 entries and opens at a progress count of 342.
            case 17:
                return new Logo[]{
                        new Logo(R.drawable.ic_moncler, "moncler", 17),
                        new Logo(R.drawable.ic_basf, "basf", 17),
                        new Logo(R.drawable.ic_kawasaki, "kawasaki", 17),
                        new Logo(R.drawable.ic_maersk, "maersk", 17),
                        new Logo(R.drawable.ic_galbani, "galbani", 17),
                        new Logo(R.drawable.ic_bakoma, "bakoma", 17),
                        new Logo(R.drawable.ic_spark, "spark", 17),
                        new Logo(R.drawable.ic_anic, "anic", 17),
                        new Logo(R.drawable.ic_dulux, "dulux", 17),
                        new Logo(R.drawable.ic_mercadona, "mercadona", 17),
                        new Logo(R.drawable.ic_colgate, "colgate", 17),
                        new Logo(R.drawable.ic_valvoline, "valvoline", 17),
                        new Logo(R.drawable.ic_afl, "afl", 17),
                        new Logo(R.drawable.ic_hummel, "hummel", 17),
                        new Logo(R.drawable.ic_sixt, "sixt", 17),
                        new Logo(R.drawable.ic_argos, "argos", 17),
                        new Logo(R.drawable.ic_quick, "quick", 17),
                        new Logo(R.drawable.ic_funai, "funai", 17),
                        new Logo(R.drawable.ic_artega, "artega", 17),
                        new Logo(R.drawable.ic_varta, "varta", 17),
                        new Logo(R.drawable.ic_navigon, "navigon", 17),
                        new Logo(R.drawable.ic_proximus, "proximus", 17),
                        new Logo(R.drawable.ic_manner, "manner", 17),
                        new Logo(R.drawable.ic_norwegian, "norwegian", 17)};
            // Level 18 has 24 entries and opens at a progress count of 362.
            case 18:
                return new Logo[]{
                        new Logo(R.drawable.ic_dolomiti, "dolomiti", 18),
                        new Logo(R.drawable.ic_lu, "lu", 18),
                        new Logo(R.drawable.ic_colruyt, "colruyt", 18),
                        new Logo(R.drawable.ic_hmv, "hmv", 18),
                        new Logo(R.drawable.ic_oxxo, "oxxo", 18),
                        new Logo(R.drawable.ic_omv, "omv", 18),
                        new Logo(R.drawable.ic_soriana, "soriana", 18),
                        new Logo(R.drawable.ic_dnb, "dnb", 18),
                        new Logo(R.drawable.ic_arcelik, "arcelik", 18),
                        new Logo(R.drawable.ic_empik, "empik", 18),
                        new Logo(R.drawable.ic_circa, "circa", 18),
                        new Logo(R.drawable.ic_rolling_stones, "rolling stones", 18),
                        new Logo(R.drawable.ic_mexx, "mexx", 18),
                        new Logo(R.drawable.ic_blu_ray, "blu ray", 18),
                        new Logo(R.drawable.ic_polaroid, "polaroid", 18),
                        new Logo(R.drawable.ic_cif, "cif", 18),
                        new Logo(R.drawable.ic_elkjop, "elkjop", 18),
                        new Logo(R.drawable.ic_bradesco, "bradesco", 18),
                        new Logo(R.drawable.ic_orbit, "orbit", 18),
                        new Logo(R.drawable.ic_telecom, "telecom", 18),
                        new Logo(R.drawable.ic_miu_miu, "miu miu", 18),
                        new Logo(R.drawable.ic_asda, "asda", 18),
                        new Logo(R.drawable.ic_jbl, "jbl", 18),
                        new Logo(R.drawable.ic_coors, "coors", 18)};
            // Level 19 has 24 entries and opens at a progress count of 382.
            case 19:
                return new Logo[]{
                        new Logo(R.drawable.ic_arcor, "arcor", 19),
                        new Logo(R.drawable.ic_bosch, "bosch", 19),
                        new Logo(R.drawable.ic_cnet, "cnet", 19),
                        new Logo(R.drawable.ic_diablo, "diablo", 19),
                        new Logo(R.drawable.ic_google_play, "google play", 19),
                        new Logo(R.drawable.ic_hankook, "hankook", 19),
                        new Logo(R.drawable.ic_bridge_stone, "bridge stone", 19),
                        new Logo(R.drawable.ic_del_monte, "del monte", 19),
                        new Logo(R.drawable.ic_sporcle, "sporcle", 19),
                        new Logo(R.drawable.ic_virgin, "virgin", 19),
                        new Logo(R.drawable.ic_kookaburra, "kookaburra", 19),
                        new Logo(R.drawable.ic_lifespa, "lifespa", 19),
                        new Logo(R.drawable.ic_merrell, "merrell", 19),
                        new Logo(R.drawable.ic_minecraft, "minecraft", 19),
                        new Logo(R.drawable.ic_novo_nordisk, "novo nordisk", 19),
                        new Logo(R.drawable.ic_oral_b, "oral b", 19),
                        new Logo(R.drawable.ic_sony_alpha, "sony alpha", 19),
                        new Logo(R.drawable.ic_steam, "steam", 19),
                        new Logo(R.drawable.ic_texaco, "texaco", 19),
                        new Logo(R.drawable.ic_unilever, "unilever", 19),
                        new Logo(R.drawable.ic_uno_x, "uno x", 19),
                        new Logo(R.drawable.ic_voltas, "voltas", 19),
                        new Logo(R.drawable.ic_wolfskin, "wolfskin", 19),
                        new Logo(R.drawable.ic_you_beauty, "you beauty", 19)};
            // Level 20 has 24 entries and opens at a progress count of 400.
            case 20:
                return new Logo[]{
                        new Logo(R.drawable.ic_holden, "holden", 20),
                        new Logo(R.drawable.ic_adobe, "adobe", 20),
                        new Logo(R.drawable.ic_family_guy, "family guy", 20),
                        new Logo(R.drawable.ic_barbie, "barbie", 20),
                        new Logo(R.drawable.ic_poker_stars, "poker stars", 20),
                        new Logo(R.drawable.ic_sca, "sca", 20),
                        new Logo(R.drawable.ic_aegon, "aegon", 20),
                        new Logo(R.drawable.ic_maggi, "maggi", 20),
                        new Logo(R.drawable.ic_casio, "casio", 20),
                        new Logo(R.drawable.ic_corvette, "corvette", 20),
                        new Logo(R.drawable.ic_esso, "esso", 20),
                        new Logo(R.drawable.ic_grohe, "grohe", 20),
                        new Logo(R.drawable.ic_toyota, "toyota", 20),
                        new Logo(R.drawable.ic_belkin, "belkin", 20),
                        new Logo(R.drawable.ic_warner_bros, "warner bros", 20),
                        new Logo(R.drawable.ic_napster, "napster", 20),
                        new Logo(R.drawable.ic_bacardi, "bacardi", 20),
                        new Logo(R.drawable.ic_tipp_ex, "tipp ex", 20),
                        new Logo(R.drawable.ic_tissot, "tissot", 20),
                        new Logo(R.drawable.ic_entel, "entel", 20),
                        new Logo(R.drawable.ic_vileda, "vileda", 20),
                        new Logo(R.drawable.ic_vimeo, "vimeo", 20),
                        new Logo(R.drawable.ic_emirates, "emirates", 20),
                        new Logo(R.drawable.ic_paulaner, "paulaner", 20)};
            // Level 21 has 24 entries and opens at a progress count of 418.
            case 21:
                return new Logo[]{
                        new Logo(R.drawable.ic_gett, "gett", 21),
                        new Logo(R.drawable.ic_force_motors, "force motors", 21),
                        new Logo(R.drawable.ic_embraer, "embraer", 21),
                        new Logo(R.drawable.ic_barclays, "barclays", 21),
                        new Logo(R.drawable.ic_askam, "askam", 21),
                        new Logo(R.drawable.ic_mamamoo, "mamamoo", 21),
                        new Logo(R.drawable.ic_kumho_asiana, "kumho asiana", 21),
                        new Logo(R.drawable.ic_jagex, "jagex", 21),
                        new Logo(R.drawable.ic_hsbc, "hsbc", 21),
                        new Logo(R.drawable.ic_girl_scouts, "girl scouts", 21),
                        new Logo(R.drawable.ic_prudential, "prudential", 21),
                        new Logo(R.drawable.ic_pirate_bay, "pirate bay", 21),
                        new Logo(R.drawable.ic_oscars, "oscars", 21),
                        new Logo(R.drawable.ic_meetup, "meetup", 21),
                        new Logo(R.drawable.ic_maps_me, "maps me", 21),
                        new Logo(R.drawable.ic_technion, "technion", 21),
                        new Logo(R.drawable.ic_t_ara, "t ara", 21),
                        new Logo(R.drawable.ic_riot, "riot", 21),
                        new Logo(R.drawable.ic_quicktime, "quicktime", 21),
                        new Logo(R.drawable.ic_qantas, "qantas", 21),
                        new Logo(R.drawable.ic_wonder_woman, "wonder woman", 21),
                        new Logo(R.drawable.ic_vechain, "vechain", 21),
                        new Logo(R.drawable.ic_vertcoin, "vertcoin", 21),
                        new Logo(R.drawable.ic_tramontana, "tramontana", 21)};
            // Level 22 is the last 24-entry level and opens at a progress count of 436.
            case 22:
                return new Logo[]{
                        new Logo(R.drawable.ic_wifi, "wifi", 22),
                        new Logo(R.drawable.ic_rabobank, "rabobank", 22),
                        new Logo(R.drawable.ic_safari, "safari", 22),
                        new Logo(R.drawable.ic_express_scripts, "express scripts", 22),
                        new Logo(R.drawable.ic_unicredit, "unicredit", 22),
                        new Logo(R.drawable.ic_kimberly_clark, "kimberly clark", 22),
                        new Logo(R.drawable.ic_dickies, "dickies", 22),
                        new Logo(R.drawable.ic_general_motors, "general motors", 22),
                        new Logo(R.drawable.ic_spar, "spar", 22),
                        new Logo(R.drawable.ic_tide, "tide", 22),
                        new Logo(R.drawable.ic_osborne, "osborne", 22),
                        new Logo(R.drawable.ic_commodore, "commodore", 22),
                        new Logo(R.drawable.ic_directv, "directv", 22),
                        new Logo(R.drawable.ic_ellesse, "ellesse", 22),
                        new Logo(R.drawable.ic_telstra, "telstra", 22),
                        new Logo(R.drawable.ic_richemont, "richemont", 22),
                        new Logo(R.drawable.ic_odlo, "odlo", 22),
                        new Logo(R.drawable.ic_quark, "quark", 22),
                        new Logo(R.drawable.ic_swatch, "swatch", 22),
                        new Logo(R.drawable.ic_liqui_moly, "liqui moly", 22),
                        new Logo(R.drawable.ic_monopoly, "monopoly", 22),
                        new Logo(R.drawable.ic_teva_pharma, "teva pharma", 22),
                        new Logo(R.drawable.ic_miracle, "miracle", 22),
                        new Logo(R.drawable.ic_telenor, "telenor", 22)};
            // Level 23 has 30 entries and opens at a progress count of 456. The trailing comma
            // after its last entry is legal in a Java array initializer and adds no element.
            case 23:
                return new Logo[]{
                        new Logo(R.drawable.ic_colorline, "colorline", 23),
                        new Logo(R.drawable.ic_black_decker, "black decker", 23),
                        new Logo(R.drawable.ic_soundcloud, "soundcloud", 23),
                        new Logo(R.drawable.ic_castelli, "castelli", 23),
                        new Logo(R.drawable.ic_qatar_airways, "qatar airways", 23),
                        new Logo(R.drawable.ic_wimpy, "wimpy", 23),
                        new Logo(R.drawable.ic_qoo, "qoo", 23),
                        new Logo(R.drawable.ic_zune, "zune", 23),
                        new Logo(R.drawable.ic_france_telecom, "france telecom", 23),
                        new Logo(R.drawable.ic_all_ordinaries, "all ordinaries", 23),
                        new Logo(R.drawable.ic_husqvarna, "husqvarna", 23),
                        new Logo(R.drawable.ic_kbc, "kbc", 23),
                        new Logo(R.drawable.ic_half_life, "half life", 23),
                        new Logo(R.drawable.ic_total, "total", 23),
                        new Logo(R.drawable.ic_endomondo, "endomondo", 23),
                        new Logo(R.drawable.ic_sun_life, "sun life", 23),
                        new Logo(R.drawable.ic_vattenfall, "vattenfall", 23),
                        new Logo(R.drawable.ic_fjallraven, "fjallraven", 23),
                        new Logo(R.drawable.ic_firewire, "firewire", 23),
                        new Logo(R.drawable.ic_abn_amro, "abn amro", 23),
                        new Logo(R.drawable.ic_htc, "htc", 23),
                        new Logo(R.drawable.ic_miller, "miller", 23),
                        new Logo(R.drawable.ic_nemiroff, "nemiroff", 23),
                        new Logo(R.drawable.ic_chubu, "chubu", 23),
                        new Logo(R.drawable.ic_edf, "edf", 23),
                        new Logo(R.drawable.ic_reliance, "reliance", 23),
                        new Logo(R.drawable.ic_otis, "otis", 23),
                        new Logo(R.drawable.ic_jack_wolfskin, "jack wolfskin", 23),
                        new Logo(R.drawable.ic_talbot, "talbot", 23),
                        new Logo(R.drawable.ic_google_wallet, "google wallet", 23),
                };
            // Level 24 is the largest, with 40 entries, and opens at a progress count of 480. Its
            // size does not enter any threshold, so it takes as few done entries to open as its
            // neighbours do.
            case 24:
                return new Logo[]{
                        new Logo(R.drawable.ic_tencent, "tencent", 24),
                        new Logo(R.drawable.ic_huawei, "huawei", 24),
                        new Logo(R.drawable.ic_inmobi, "inmobi", 24),
                        new Logo(R.drawable.ic_noris, "noris", 24),
                        new Logo(R.drawable.ic_duplo, "duplo", 24),
                        new Logo(R.drawable.ic_navteq, "navteq", 24),
                        new Logo(R.drawable.ic_fred_perry, "fred perry", 24),
                        new Logo(R.drawable.ic_element, "element", 24),
                        new Logo(R.drawable.ic_accell, "accell", 24),
                        new Logo(R.drawable.ic_cineplex, "cineplex", 24),
                        new Logo(R.drawable.ic_ssangyong, "ssangyong", 24),
                        new Logo(R.drawable.ic_hbo, "hbo", 24),
                        new Logo(R.drawable.ic_lancia, "lancia", 24),
                        new Logo(R.drawable.ic_verbatim, "verbatim", 24),
                        new Logo(R.drawable.ic_skol, "skol", 24),
                        new Logo(R.drawable.ic_sbi, "sbi", 24),
                        new Logo(R.drawable.ic_pritt, "pritt", 24),
                        new Logo(R.drawable.ic_playmobil, "playmobil", 24),
                        new Logo(R.drawable.ic_stumble_upon, "stumble upon", 24),
                        new Logo(R.drawable.ic_thermomix, "thermomix", 24),
                        new Logo(R.drawable.ic_gamecube, "gamecube", 24),
                        new Logo(R.drawable.ic_duck_duck_go, "duck duck go", 24),
                        new Logo(R.drawable.ic_symantec, "symantec", 24),
                        new Logo(R.drawable.ic_securitas, "securitas", 24),
                        new Logo(R.drawable.ic_wisag, "wisag", 24),
                        new Logo(R.drawable.ic_exor, "exor", 24),
                        new Logo(R.drawable.ic_stanford, "stanford", 24),
                        new Logo(R.drawable.ic_acm_siggraph, "acm siggraph", 24),
                        new Logo(R.drawable.ic_wto, "wto", 24),
                        new Logo(R.drawable.ic_pinnacle, "pinnacle", 24),
                        new Logo(R.drawable.ic_arianespace, "arianespace", 24),
                        new Logo(R.drawable.ic_montblanc, "montblanc", 24),
                        new Logo(R.drawable.ic_giant, "giant", 24),
                        new Logo(R.drawable.ic_dainese, "dainese", 24),
                        new Logo(R.drawable.ic_tesla, "tesla", 24),
                        new Logo(R.drawable.ic_reddit, "reddit", 24),
                        new Logo(R.drawable.ic_java, "java", 24),
                        new Logo(R.drawable.ic_scotiabank, "scotiabank", 24),
                        new Logo(R.drawable.ic_arena, "arena", 24),
                        new Logo(R.drawable.ic_daihatsu, "daihatsu", 24)
                };
            // Level 25 has 30 entries and opens at a progress count of 500.
            case 25:
                return new Logo[]{
                        new Logo(R.drawable.ic_diadora, "diadora", 25),
                        new Logo(R.drawable.ic_btcc, "btcc", 25),
                        new Logo(R.drawable.ic_mavic, "mavic", 25),
                        new Logo(R.drawable.ic_bmi, "bmi", 25),
                        new Logo(R.drawable.ic_babolat, "babolat", 25),
                        new Logo(R.drawable.ic_sberbank, "sberbank", 25),
                        new Logo(R.drawable.ic_versace, "versace", 25),
                        new Logo(R.drawable.ic_brembo, "brembo", 25),
                        new Logo(R.drawable.ic_rossignol, "rossignol", 25),
                        new Logo(R.drawable.ic_daimler, "daimler", 25),
                        new Logo(R.drawable.ic_vogue, "vogue", 25),
                        new Logo(R.drawable.ic_enbw, "enbw", 25),
                        new Logo(R.drawable.ic_mmm, "mmm", 25),
                        new Logo(R.drawable.ic_bugzilla, "bugzilla", 25),
                        new Logo(R.drawable.ic_dc_shoes, "dc shoes", 25),
                        new Logo(R.drawable.ic_raymond_weil, "raymond weil", 25),
                        new Logo(R.drawable.ic_tatra, "tatra", 25),
                        new Logo(R.drawable.ic_acura, "acura", 25),
                        new Logo(R.drawable.ic_auntie_annes, "auntie annes", 25),
                        new Logo(R.drawable.ic_airdrop, "airdrop", 25),
                        new Logo(R.drawable.ic_vanish, "vanish", 25),
                        new Logo(R.drawable.ic_dunlop, "dunlop", 25),
                        new Logo(R.drawable.ic_zeiss, "zeiss", 25),
                        new Logo(R.drawable.ic_activision, "activision", 25),
                        new Logo(R.drawable.ic_call_of_duty, "call of duty", 25),
                        new Logo(R.drawable.ic_opencor, "opencor", 25),
                        new Logo(R.drawable.ic_salomon, "salomon", 25),
                        new Logo(R.drawable.ic_reef, "reef", 25),
                        new Logo(R.drawable.ic_reuters, "reuters", 25),
                        new Logo(R.drawable.ic_vkontakte, "vkontakte", 25)
                };
            // Level 26 has 30 entries and opens at a progress count of 520.
            case 26:
                return new Logo[]{
                        new Logo(R.drawable.ic_cambridge, "cambridge", 26),
                        new Logo(R.drawable.ic_dakar, "dakar", 26),
                        new Logo(R.drawable.ic_petronas, "petronas", 26),
                        new Logo(R.drawable.ic_chery, "chery", 26),
                        new Logo(R.drawable.ic_punisher, "punisher", 26),
                        new Logo(R.drawable.ic_indesit, "indesit", 26),
                        new Logo(R.drawable.ic_paypal, "paypal", 26),
                        new Logo(R.drawable.ic_tommy_hilfiger, "tommy hilfiger", 26),
                        new Logo(R.drawable.ic_orange, "orange", 26),
                        new Logo(R.drawable.ic_british_airways, "british airways", 26),
                        new Logo(R.drawable.ic_delta, "delta", 26),
                        new Logo(R.drawable.ic_republicans, "republicans", 26),
                        new Logo(R.drawable.ic_awacs, "awacs", 26),
                        new Logo(R.drawable.ic_mammut, "mammut", 26),
                        new Logo(R.drawable.ic_orient, "orient", 26),
                        new Logo(R.drawable.ic_harry_potter, "harry potter", 26),
                        new Logo(R.drawable.ic_french_open, "french open", 26),
                        new Logo(R.drawable.ic_statoil, "statoil", 26),
                        new Logo(R.drawable.ic_yankees, "yankees", 26),
                        new Logo(R.drawable.ic_sergio_tacchini, "sergio tacchini", 26),
                        new Logo(R.drawable.ic_yonex, "yonex", 26),
                        new Logo(R.drawable.ic_rummikub, "rummikub", 26),
                        new Logo(R.drawable.ic_amtrak, "amtrak", 26),
                        new Logo(R.drawable.ic_givenchy, "givenchy", 26),
                        new Logo(R.drawable.ic_sonim, "sonim", 26),
                        new Logo(R.drawable.ic_rpg_group, "rpg group", 26),
                        new Logo(R.drawable.ic_quechua, "quechua", 26),
                        new Logo(R.drawable.ic_blogger, "blogger", 26),
                        new Logo(R.drawable.ic_staedtler, "staedtler", 26),
                        new Logo(R.drawable.ic_guinness, "guinness", 26)
                };
            // Level 27 has 30 entries and opens at a progress count of 538.
            case 27:
                return new Logo[]{
                        new Logo(R.drawable.ic_la_liga, "la liga", 27),
                        new Logo(R.drawable.ic_aljazeera, "aljazeera", 27),
                        new Logo(R.drawable.ic_cohiba, "cohiba", 27),
                        new Logo(R.drawable.ic_garnier, "garnier", 27),
                        new Logo(R.drawable.ic_airwalk, "airwalk", 27),
                        new Logo(R.drawable.ic_slazenger, "slazenger", 27),
                        new Logo(R.drawable.ic_kyocera, "kyocera", 27),
                        new Logo(R.drawable.ic_abbott, "abbott", 27),
                        new Logo(R.drawable.ic_altria, "altria", 27),
                        new Logo(R.drawable.ic_foursquare, "foursquare", 27),
                        new Logo(R.drawable.ic_corona, "corona", 27),
                        new Logo(R.drawable.ic_lucasarts, "lucasarts", 27),
                        new Logo(R.drawable.ic_emaar, "emaar", 27),
                        new Logo(R.drawable.ic_star_alliance, "star alliance", 27),
                        new Logo(R.drawable.ic_chevron, "chevron", 27),
                        new Logo(R.drawable.ic_landwind, "landwind", 27),
                        new Logo(R.drawable.ic_konica_minolta, "konica minolta", 27),
                        new Logo(R.drawable.ic_winamp, "winamp", 27),
                        new Logo(R.drawable.ic_tata, "tata", 27),
                        new Logo(R.drawable.ic_santana_motor, "santana motor", 27),
                        new Logo(R.drawable.ic_samsonite, "samsonite", 27),
                        new Logo(R.drawable.ic_breitling, "breitling", 27),
                        new Logo(R.drawable.ic_kelme, "kelme", 27),
                        new Logo(R.drawable.ic_paco_rabanne, "paco rabanne", 27),
                        new Logo(R.drawable.ic_roncato, "roncato", 27),
                        new Logo(R.drawable.ic_safeway, "safeway", 27),
                        new Logo(R.drawable.ic_firestone, "firestone", 27),
                        new Logo(R.drawable.ic_kenworth, "kenworth", 27),
                        new Logo(R.drawable.ic_daewoo, "daewoo", 27),
                        new Logo(R.drawable.ic_wikisource, "wikisource", 27)
                };
            // Level 28 has 30 entries and opens at a progress count of 556. It is the last level
            // listed in getAllLevels.
            case 28:
                return new Logo[]{
                        new Logo(R.drawable.ic_macromedia, "macromedia", 28),
                        new Logo(R.drawable.ic_lloyds_bank, "lloyds bank", 28),
                        new Logo(R.drawable.ic_saturn, "saturn", 28),
                        new Logo(R.drawable.ic_galp, "galp", 28),
                        new Logo(R.drawable.ic_burberry, "burberry", 28),
                        new Logo(R.drawable.ic_ariel, "ariel", 28),
                        new Logo(R.drawable.ic_sennheiser, "sennheiser", 28),
                        new Logo(R.drawable.ic_guerlain, "guerlain", 28),
                        new Logo(R.drawable.ic_black_berry, "black berry", 28),
                        new Logo(R.drawable.ic_de_la_rue, "de la rue", 28),
                        new Logo(R.drawable.ic_loewe, "loewe", 28),
                        new Logo(R.drawable.ic_uncle_bens, "uncle bens", 28),
                        new Logo(R.drawable.ic_nascar, "nascar", 28),
                        new Logo(R.drawable.ic_technicolor, "technicolor", 28),
                        new Logo(R.drawable.ic_acciona, "acciona", 28),
                        new Logo(R.drawable.ic_nixon, "nixon", 28),
                        new Logo(R.drawable.ic_padi, "padi", 28),
                        new Logo(R.drawable.ic_mustang, "mustang", 28),
                        new Logo(R.drawable.ic_myspace, "myspace", 28),
                        new Logo(R.drawable.ic_faber_castell, "faber castell", 28),
                        new Logo(R.drawable.ic_dodge_viper, "dodge viper", 28),
                        new Logo(R.drawable.ic_cancer_research, "cancer research", 28),
                        new Logo(R.drawable.ic_scania, "scania", 28),
                        new Logo(R.drawable.ic_gameloft, "gameloft", 28),
                        new Logo(R.drawable.ic_kose, "kose", 28),
                        new Logo(R.drawable.ic_oxfam, "oxfam", 28),
                        new Logo(R.drawable.ic_proton, "proton", 28),
                        new Logo(R.drawable.ic_antonov, "antonov", 28),
                        new Logo(R.drawable.ic_dreamcast, "dreamcast", 28),
                        new Logo(R.drawable.ic_freebsd, "freebsd", 28),
                };
            // Any other number, including 0 and negatives, yields null. For such a Level,
            // iterating levelLogos in getDoneLogosCount, or reading its length in
            // getLevelCompletedCount, throws NullPointerException, so constructors must be given 1
            // to 28.
            default:
                return null;
        }
    }


    // Logos still to be guessed in total before this level unlocks; zero or less means unlocked.
    protected int getMoreToGo(Context context) {
        // Starting at 0 means a level number with no case below returns 0. The zero-or-less test
        // in getLevelUnlockedCount treats that as open.
        int levelUnlock = 0;
        // Read once per call. Both static helpers call this method once per level they visit, so
        // one helper call can read the progress count up to 28 times.
        int logosDone = UserData.getCountLogosDone(context);
        // Each case subtracts the progress count from a fixed threshold. For example, with 50
        // done, level 5 gives 44 - 50 = -6 (open) and level 6 gives 64 - 50 = 14 (14 more needed).
        // The thresholds never fall as the number rises (0, 0, 12, 26, ... 556), so open levels
        // always form an unbroken run starting at level 1.
        switch (level) {
            // For any non-negative progress count this is zero or negative, so level 1 is always
            // open. The subtraction keeps the surplus in the result instead of a flat 0.
            case 1: levelUnlock = 0 - logosDone; break;
            // Same threshold as level 1, so both levels pass the open test together for any
            // non-negative count.
            case 2: levelUnlock = 0 - logosDone; break;
            // First real gate: with 11 done this returns 1, and with 12 it returns 0, which
            // already counts as open because the test is zero or less.
            case 3: levelUnlock = 12 - logosDone; break;
            case 4: levelUnlock = 26 - logosDone; break;
            case 5: levelUnlock = 44 - logosDone; break;
            case 6: levelUnlock = 64 - logosDone; break;
            case 7: levelUnlock = 86 - logosDone; break;
            case 8: levelUnlock = 110 - logosDone; break;
            case 9: levelUnlock = 134 - logosDone; break;
            case 10: levelUnlock = 160 - logosDone; break;
            case 11: levelUnlock = 186 - logosDone; break;
            case 12: levelUnlock = 214 - logosDone; break;
            case 13: levelUnlock = 242 - logosDone; break;
            case 14: levelUnlock = 272 - logosDone; break;
            case 15: levelUnlock = 302 - logosDone; break;
            // From this case on, the step between thresholds shrinks to 20 and then to 18, while
            // each level still holds 24 or more entries.
            case 16: levelUnlock = 322 - logosDone; break;
            case 17: levelUnlock = 342 - logosDone; break;
            case 18: levelUnlock = 362 - logosDone; break;
            case 19: levelUnlock = 382 - logosDone; break;
            // With 400 done this returns 0, the boundary case, and level 20 is open.
            case 20: levelUnlock = 400 - logosDone; break;
            case 21: levelUnlock = 418 - logosDone; break;
            case 22: levelUnlock = 436 - logosDone; break;
            case 23: levelUnlock = 456 - logosDone; break;
            // This threshold ignores level 24's 40 entries, and level 25 still opens only 20 done
            // entries later, at 500.
            case 24: levelUnlock = 480 - logosDone; break;
            case 25: levelUnlock = 500 - logosDone; break;
            case 26: levelUnlock = 520 - logosDone; break;
            case 27: levelUnlock = 538 - logosDone; break;
            // Level 28 has the highest threshold, 556, which is below the 718 entries in all
            // levels. Every level can therefore be opened before every entry is done.
            case 28: levelUnlock = 556 - logosDone; break;
        }
        // A negative value is the surplus beyond the threshold, such as -6 in the example above.
        // Callers in this class test only its sign.
        return levelUnlock;
    }

    /**
     * Counts this level's entries that report done for this level number. The result ranges from 0
     * to levelLogos.length, and equality with that length is what getLevelCompletedCount treats as
     * a finished level.
     */
    protected int getDoneLogosCount(Context context) {
        // Local tally, so repeated calls recount from scratch and never carry over a previous
        // result.
        int logosDone = 0;
        // Walks the whole array with no early exit, costing one isDone call per entry: 24 to 40
        // calls for one level.
        for (Logo logo : levelLogos) {
            // The level number travels with every call. What isDone reads to decide is defined in
            // Logo.
            if (logo.isDone(context, level)) {
                logosDone++;
            }
        }
        // For example, a 24-entry level with 10 entries done returns 10, which is below its
        // length, so the level is unfinished.
        return logosDone;
    }

    /**
     * Builds all 28 levels in ascending order, with index i holding level i + 1.
     * getLevelCompletedCount depends on that order, because it stops at the earliest locked,
     * unfinished level.
     */
    public static Level[] getAllLevels() {
        // New objects on every call. Nothing is cached, so results always track current progress,
        // at the cost of rebuilding all 718 entries each time.
        return new Level[]{
                new Level(1),
                new Level(2),
                new Level(3),
                new Level(4),
                new Level(5),
                new Level(6),
                new Level(7),
                new Level(8),
                new Level(9),
                new Level(10),
                new Level(11),
                new Level(12),
                new Level(13),
                new Level(14),
                new Level(15),
                new Level(16),
                new Level(17),
                new Level(18),
                new Level(19),
                new Level(20),
                new Level(21),
                new Level(22),
                new Level(23),
                new Level(24),
                new Level(25),
                new Level(26),
                new Level(27),
                new Level(28)
        };
    }

    /**
     * Counts levels whose getMoreToGo is zero or below. Because thresholds never fall, the open
     * levels are a leading run and the count equals the number of the highest open level. For
     * example, 50 done opens levels 1 to 5 (level 5 needs 44) but not level 6 (needs 64), so the
     * result is 5. With 0 done it is 2.
     */
    public static int getLevelUnlockedCount(Context context){
        // Starts at 0. The result is never below 2 for a non-negative progress count, since levels
        // 1 and 2 have threshold 0.
        int levelUnlockedCount = 0;
        // A fresh set of 28 levels, so this call builds every Logo array although it uses only the
        // thresholds.
        Level [] levels = getAllLevels();
        // Every level is visited even after a locked one. Counting past a locked level cannot
        // change the result, because later thresholds are equal or higher.
        for (Level level : levels) {
            // Only the sign of the remaining count matters here, and exactly zero counts as open.
            if (level.getMoreToGo(context) <= 0) {
                levelUnlockedCount++;
            }
        }
        // Ranges from 2 to 28 for non-negative progress, and reaches 28 once the progress count is
        // at least 556.
        return levelUnlockedCount;
    }

    // Counts fully solved levels, stopping at the first level that is neither solved nor unlocked.
    public static int getLevelCompletedCount(Context context){
        // Running count of levels whose every entry reports done.
        int levelsComletedCount = 0;
        // Relies on getAllLevels returning levels in ascending order, which makes the break below
        // stop at the earliest locked level.
        Level [] levels = getAllLevels();
        // Each pass may call isDone once per entry and, for an unfinished level, getMoreToGo once.
        for (Level level : levels) {
            // Completion is tested before the lock, so a level with every entry done is counted
            // whether or not its threshold is met.
            if (level.levelLogos.length == level.getDoneLogosCount(context)) {
                levelsComletedCount++;
            } else if (level.getMoreToGo(context) > 0){
                // Thresholds never fall, so every later level is locked too. Stopping here skips
                // no open level.
                break;
            }
        }
        // Ranges from 0 to 28. With nothing done, levels 1 and 2 are open but unfinished, and
        // level 3 needs 12, so the loop stops there and returns 0.
        return levelsComletedCount;
    }
}
