package com.pririren.tianyuweishi.ui.course.meetingtest;

/**
 * The interview course list has the same contract as the "my courses" interview list: a paged
 * list of CourseModel by type. Its View and Presenter are inherited from there.
 */
public class MeetingTestContract extends com.pririren.tianyuweishi.ui.mine.mycourse.meetingtest.MeetingTestContract {
}
