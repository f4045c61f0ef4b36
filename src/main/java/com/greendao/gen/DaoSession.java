/*
 * Builds the two DAOs of one session from the master's configs and registers each under its entity
 * class, so generic session calls on a PDF or a LocalWrongBookEntity reach the right DAO.
 */
package com.greendao.gen;

import com.sk.ygtx.papers.bean.PDF;
import com.sk.ygtx.personal.bean.LocalWrongBookEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the schema: hands out the DAO of each table.
 */
public class DaoSession extends AbstractDaoSession {
    private final PDFDao pdfDao;
    private final LocalWrongBookEntityDao localWrongBookEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so this session's identity scope and cache are its own, not shared
        // with other sessions from the same master; get returns null for a DAO class DaoMaster did
        // not register, and the clone call would then throw.
        DaoConfig pdfDaoConfig = daoConfigMap.get(PDFDao.class).clone();
        pdfDaoConfig.initIdentityScope(type);
        DaoConfig localWrongBookEntityDaoConfig = daoConfigMap.get(LocalWrongBookEntityDao.class).clone();
        localWrongBookEntityDaoConfig.initIdentityScope(type);

        pdfDao = new PDFDao(pdfDaoConfig, this);
        localWrongBookEntityDao = new LocalWrongBookEntityDao(localWrongBookEntityDaoConfig, this);

        registerDao(PDF.class, pdfDao);
        registerDao(LocalWrongBookEntity.class, localWrongBookEntityDao);
    }

    public PDFDao getPDFDao() {
        return pdfDao;
    }

    public LocalWrongBookEntityDao getLocalWrongBookEntityDao() {
        return localWrongBookEntityDao;
    }
}
