package com.sk.ygtx.extend.model;

import android.arch.lifecycle.ViewModel;

import com.sk.ygtx.extend.bean.ExtendRecordEntity;

/**
 * Keeps one record entity for the ViewModel's owner, so fragments that share an activity read the
 * same object. getEntity creates a placeholder once, with result "1" and no lists.
 */
public class ExtendRecordViewModel extends ViewModel
{

    private ExtendRecordEntity entity;

    public ExtendRecordEntity getEntity()
    {
        if (entity == null)
        {
            entity = new ExtendRecordEntity();
            entity.setResult("1");
        }
        return entity;
    }

    public void setEntity(ExtendRecordEntity entity)
    {
        this.entity = entity;
    }
}
