package com.pririren.tianyuweishi.ui.mine.mycourse.writingtest;

import com.pririren.tianyuweishi.ui.mine.mycourse.meetingtest.MeetingTestContract;

/**
 * The written-test course list exchanges exactly what the meeting-test list does (onShowList and
 * getCoursesList(type, p)), so it takes MeetingTestContract's View and Presenter as its own.
 */
public class WritingTestContract extends MeetingTestContract {

}
