/*
 * Holds the img string that MyInviteActivity loads into its QR image view.
 */
package com.pririren.tianyuweishi.ui.mine.myinvite;

class MyInviteInfo {
    String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
