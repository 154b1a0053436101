package com.pririren.tianyuweishi.ui.course.writingtest;

/**
 * The written-test course list has the same contract as the "my courses" lists: a paged list of
 * CourseModel by type. Its View and Presenter are inherited from there.
 */
public class WritingTestContract extends com.pririren.tianyuweishi.ui.mine.mycourse.meetingtest.MeetingTestContract {
}
