/*
 * Holds a single image URL string in the package-private Image_Url field.
 */
package com.caldavel.unistyleapp.edm;

class ImgUrl {
    String Image_Url;
}
