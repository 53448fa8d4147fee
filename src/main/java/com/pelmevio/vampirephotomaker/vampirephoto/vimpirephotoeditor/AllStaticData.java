/*
 * Holds one shared drawable resource id for the background image.
 */
package com.pelmevio.vampirephotomaker.vampirephoto.vimpirephotoeditor;

public class AllStaticData {

    public static final Integer BackgroundImage= R.drawable.background_image;

}
