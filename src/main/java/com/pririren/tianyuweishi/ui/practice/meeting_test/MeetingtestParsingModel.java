package com.pririren.tianyuweishi.ui.practice.meeting_test;

import com.pririren.tianyuweishi.ui.practice.analysis.WrongParsingModel;

/**
 * One analysed question for the review hub. getAllParsing, getExamCollectInfo and
 * getHistoryExam send the same payload as the analysis screens, so it is WrongParsingModel's.
 */
public class MeetingtestParsingModel extends WrongParsingModel {
}
