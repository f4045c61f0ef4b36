/*
 * Adapts one term entry for a tab row: the part name becomes the tab title, and 0 is returned for
 * both icon resources.
 */
package com.sk.ygtx.teacher_course;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.sk.ygtx.teacher_course.bean.FamousCourseTermsEntity;

class TermTab implements CustomTabEntity {
    final FamousCourseTermsEntity.PartListBean term;
    TermTab(FamousCourseTermsEntity.PartListBean term) { this.term = term; }
    @Override
    public String getTabTitle() { return term.getPartname(); }
    @Override
    public int getTabSelectedIcon() { return 0; }
    @Override
    public int getTabUnselectedIcon() { return 0; }
}
