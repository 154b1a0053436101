package com.pririren.tianyuweishi.ui.mine.mycourse;

/**
 * MyCourse
 */
class MyCourseModel {

}
