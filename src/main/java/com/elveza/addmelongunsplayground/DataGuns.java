/*
 * Holds static HTML text for the mod screens and a helper that pulls the last path segment out of
 * a URL for use as a file name. getFileNameFromURL first checks the URL with java.net.URL. It then
 * cuts off any query or fragment and takes the text after the last slash before that cut. The
 * guns_mod_ and guns_guide_ strings are HTML paragraphs meant for Html.fromHtml, and the download
 * screen shows guns_mod_Five this way. All fields are public, static and not final, so any class
 * can read or replace them.
 */
package com.elveza.addmelongunsplayground;

import java.net.MalformedURLException;
import java.net.URL;

public class DataGuns  {

    /**
     * Static counter shared across the app process. As an int field it starts at 0, and nothing in
     * this class changes it.
     */
    public static int adsCounter;

    public static String getFileNameFromURL(String url) {
        if (url == null) {
            return "";
        }
        try {
            URL resource = new URL(url);
            String host = resource.getHost();
            if (host.length() > 0 && url.endsWith(host)) {
                // handle ...example.com
                return "";
            }
        } catch (MalformedURLException e) {
            // A string with no scheme, such as file.zip, or one with an unknown protocol throws
            // here, so it also yields an empty string.
            return "";
        }

        int length = url.length();

        // find end index for ?
        int lastQMPos = url.lastIndexOf('?');
        // A missing ? or # is set to the length, so Math.min below picks whichever marker exists,
        // or the full length if neither does.
        if (lastQMPos == -1) {
            lastQMPos = length;
        }

        // find end index for #
        int lastHashPos = url.lastIndexOf('#');
        if (lastHashPos == -1) {
            lastHashPos = length;
        }

        // calculate the end index
        int endIndex = Math.min(lastQMPos, lastHashPos);
        // Adding 1 skips the slash itself. Only slashes before the end index count, so one in the
        // query or fragment does not start the name. With no slash, lastIndexOf gives -1, so the
        // name starts at index 0.
        int startIndex = url.lastIndexOf('/', endIndex - 1) + 1;
        return url.substring(startIndex, endIndex);
    }

       /**
        * Each guns_mod_ string from One to Seven holds the same install notes. Each has a leading
        * newline and one HTML paragraph per line, and the download screen passes the Five one to
        * Html.fromHtml.
        */
       public  static String guns_mod_One =  "\n" +
            "<p>How to install the Mod?</p>\n" +
            "<p>- Before download this mod, check you get the last version of game</p>\n" +
            "<p>- This mod is automatically imported to melon playground game.</p>\n";






        /**
         * The guns_guide_ strings describe a mod, with one line of text per p tag. The download
         * screen shown here reads none of them.
         */
        public  static String guns_guide_One = "\n" +
            "<p>Terraria's Murasama for Melon </p>\n" +
            "<p>Sam's Sword from Gost Runner</p>\n" +
            "<p>The version from the mod on Terraria</p>\n" +
            "<p>There's a closed and an open one.</p>\n" +
            "<p>The open one has Glow.</p>\n" +
            "<p>If you want the sword to be a weapon and not a decoration and take it in your hand then shrink it.</p>\n" ;



        public  static String guns_mod_Two =  "\n" +
            "<p>How to install the Mod?</p>\n" +
            "<p>- Before download this mod, check you get the last version of game</p>\n" +
            "<p>- This mod is automatically imported to melon playground game.</p>\n";




        public  static String guns_guide_Two = "\n" +
            "<p>People Playground weapons ModPack for Melon</p>\n" +
            "<p>4 cannons</p>\n" +
            "<p>12 melee weapons</p>\n" +
            "<p>1 Machine Gun with 2 parts</p>\n" +
            "<p>38 ranged weapons </p>\n" +
            "<p>Totaling 56 weapons (Almost all of the people playground )</p>\n" ;



        public  static String guns_mod_Three=  "\n" +
            "<p>How to install the Mod?</p>\n" +
            "<p>- Before download this mod, check you get the last version of game</p>\n" +
            "<p>- This mod is automatically imported to melon playground game.</p>\n";




        public  static String guns_guide_Three = "\n" +
            "<p>Hotline Miami Weapon Pack for Melon</p>\n" +
            "<p>The mod adds quite a few edged weapons from the game Hotline Miami to the game. To play comfortably, you need to disable collision at the item, attach a knife to it and enjoy Hotline Miami.</p>\n" ;



        public  static String guns_mod_Four  =  "\n" +
            "<p>How to install the Mod?</p>\n" +
            "<p>- Before download this mod, check you get the last version of game</p>\n" +
            "<p>- This mod is automatically imported to melon playground game.</p>\n";






        public  static String guns_guide_Four = "\n" +
            "<p>Pack of weapons from Block Strike for Melon</p>\n" +
            "<p>Pack of weapons from \"Block Strike\"</p>\n" +
            "<p>Glock pistol, skin - \"galactik\" </p>\n" +
            "<p>Boyanet, skin - \"space range\"</p>\n" +
            "<p>Aka-47</p>\n" +
            "<p>There is a glow texture</p>\n" +
            "<p>Parts are somewhere metal, somewhere made of iron</p>\n" ;



        public  static String guns_mod_Five =  "\n" +
            "<p>How to install the Mod?</p>\n" +
            "<p>- Before download this mod, check you get the last version of game</p>\n" +
            "<p>- This mod is automatically imported to melon playground game.</p>\n";




        public  static String guns_guide_Five = "\n" +
            "<p>Ice cannons for Melon</p>\n" +
            "<p>Ice cannon 00 (large)</p>\n" +
            "<p>Ice cannon 01 (smaller)</p>\n" +
            "<p>The projectile</p>\n" +
            "<p>Shoot by pressing the lever</p>\n" +
            "<p>00 has a grenade launcher and a thermal imager (for oriented in the dark)</p>\n" +
            "<p>Shoot mini staffs</p>\n" +
            "<p>Really freeze</p>\n" +
            "<p>Huge radius of destruction</p>\n" +
            "<p>Additional damage (tearing of the torso' hands)</p>\n" +
            "<p>Heavy, difficult to give melon</p>\n" ;


        public  static String guns_mod_Sex =  "\n" +
            "<p>How to install the Mod?</p>\n" +
            "<p>- Before download this mod, check you get the last version of game</p>\n" +
            "<p>- This mod is automatically imported to melon playground game.</p>\n";


        public  static String guns_guide_Sex = "\n" +
            "<p>Blade Murasama for Melon</p>\n" +
            "<p>High Frequency Blade of Murasam</p>\n" +
            "<p>Doesn't cut.</p>\n" +
            "<p>Has glow texture.</p>\n" +
            "<p>Belongs to Sam from Metal gear rising Revengeance.</p>\n" +
            "<p>If you think it's too big, resize it</p>\n" ;





        public  static String guns_mod_Seven =  "\n" +
            "<p>How to install the Mod?</p>\n" +
            "<p>- Before download this mod, check you get the last version of game</p>\n" +
            "<p>- This mod is automatically imported to melon playground game.</p>\n";


        public static String guns_guide_Seven = "\n" +
            "<p>Pack of weapons from the S.T.A.L.K.E.R! for Melon</p>\n" +
            "<p>Pack of weapons from the S.T.A.L.K.E.R!</p>\n" +
            "<p>16 different weapons and 1 knife</p>\n" +
            "<p>not fire</p>\n" ;





}
