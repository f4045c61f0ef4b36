/*
 * Adapts one subject entry for a tab row: the subject name becomes the tab title, and 0 is
 * returned for both icon resources.
 */
package com.sk.ygtx.teacher_course;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.sk.ygtx.courseware.bean.CourseSubjectListEntity;

class SubjectTab implements CustomTabEntity {
    final CourseSubjectListEntity.SubjectListBean subject;
    SubjectTab(CourseSubjectListEntity.SubjectListBean subject) { this.subject = subject; }
    @Override
    public String getTabTitle() { return subject.getSubjectname(); }
    @Override
    public int getTabSelectedIcon() { return 0; }
    @Override
    public int getTabUnselectedIcon() { return 0; }
}
