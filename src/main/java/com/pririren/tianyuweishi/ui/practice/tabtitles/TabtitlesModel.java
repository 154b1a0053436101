package com.pririren.tianyuweishi.ui.practice.tabtitles;

/**
 * One tab of the practice page, titled with menuname. It is handed to TabChoseActivity as JSON,
 * which reads it back as ItemEntity, so it is an ItemEntity filled with menuname, id and type.
 */
public class TabtitlesModel extends ItemEntity {

}
