package com.pririren.tianyuweishi.ui.practice.dopractice;

/**
 * Parameters for continuing a test. Nothing fills them yet.
 */
public class QuestionContinueModel {
}
