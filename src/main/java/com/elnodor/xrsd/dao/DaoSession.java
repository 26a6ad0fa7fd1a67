/*
 * Gives one unit of work its own UserDao and Addr2Dao. Each DAO is built from a copy of the
 * master's config with an identity scope of the chosen type, and both are registered by entity
 * class so the generic session calls find the right DAO.
 */
package com.elnodor.xrsd.dao;

import com.elnodor.xrsd.bean.Addr2;
import com.elnodor.xrsd.bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig addr2DaoConfig;

    private final UserDao userDao;
    private final Addr2Dao addr2Dao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope is separate from those of other sessions
        // sharing the same master config map.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        addr2DaoConfig = daoConfigMap.get(Addr2Dao.class).clone();
        addr2DaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        addr2Dao = new Addr2Dao(addr2DaoConfig, this);

        registerDao(User.class, userDao);
        registerDao(Addr2.class, addr2Dao);
    }

    /**
     * Empties both identity scopes, so later loads build fresh objects from the database instead
     * of returning cached ones.
     */
    public void clear() {
        userDaoConfig.clearIdentityScope();
        addr2DaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public Addr2Dao getAddr2Dao() {
        return addr2Dao;
    }

}
