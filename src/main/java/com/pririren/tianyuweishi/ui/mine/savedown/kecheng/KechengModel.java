package com.pririren.tianyuweishi.ui.mine.savedown.kecheng;

/**
 * 课程下载
 */
class KechengModel {
}
