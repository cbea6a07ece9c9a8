package com.garrebex.core.data.database;

import fk.b_2;

import in.a_2;

public final class DataBaseModule_ProvideUnsentItemDaoFactory implements a_2 {
    private final a_2 databaseProvider;
    private final DataBaseModule module;

    public DataBaseModule_ProvideUnsentItemDaoFactory(DataBaseModule dataBaseModule, a_2 provider) {
        this.module = dataBaseModule;
        this.databaseProvider = provider;
    }

    public static DataBaseModule_ProvideUnsentItemDaoFactory create(DataBaseModule dataBaseModule, a_2 provider) {
        return new DataBaseModule_ProvideUnsentItemDaoFactory(dataBaseModule, provider);
    }

    /**
     * Static so a caller that already holds a module and a database can get the DAO without
     * building a factory.
     */
    public static UnsentItemDao provideUnsentItemDao(DataBaseModule dataBaseModule, DataBase dataBase) {
        return (UnsentItemDao) b_2.c(dataBaseModule.provideUnsentItemDao(dataBase));
    }

    @Override
    public UnsentItemDao get() {
        // Nothing is cached here: every get() pulls the database from the provider and asks the
        // module again.
        return provideUnsentItemDao(this.module, (DataBase) this.databaseProvider.get());
    }
}
