package com.pririren.tianyuweishi.ui.course.coursedetail;

import com.pririren.tianyuweishi.ui.course.confirmorder.ConfirmOrderModel;

/**
 * The course details the detail page gets from Order/confirmOrder: the same fields as the confirm
 * screen's model.
 */
public class ConfirmDetailModel extends ConfirmOrderModel {
}
