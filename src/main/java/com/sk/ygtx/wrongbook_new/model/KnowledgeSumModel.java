/*
 * Keeps one knowledge-summary entity and a map of sub-entities keyed by position in a ViewModel,
 * so they outlive configuration changes of their owner.
 */
package com.sk.ygtx.wrongbook_new.model;

import android.arch.lifecycle.ViewModel;

import com.sk.ygtx.wrongbook_new.bean.KnowledgeSumTmEntity;
import com.sk.ygtx.wrongbook_new.bean.KnowledgeSumTmSubEntity;

import java.util.HashMap;
import java.util.Map;

public class KnowledgeSumModel extends ViewModel {

        KnowledgeSumTmEntity entity;

        /**
         * Built on first access by getSubEntities, so it is never null to callers; a repeated
         * position replaces the earlier sub-entity.
         */
        Map<Integer, KnowledgeSumTmSubEntity> subEntities;

        public Map<Integer, KnowledgeSumTmSubEntity> getSubEntities() {
                if(subEntities ==null){
                        subEntities =new HashMap<>();
                }
                return subEntities;
        }

        public KnowledgeSumTmEntity getEntity() {
                return entity;
        }
        public void putSubEntity(Integer position,KnowledgeSumTmSubEntity sub){
                getSubEntities().put(position,sub);
        }

        public void setEntity(KnowledgeSumTmEntity entity) {
                this.entity = entity;
        }
}
