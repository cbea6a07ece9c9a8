/*
 * Supplies an UnsentItemDao to Dagger's object graph by taking a DataBase from a provider and
 * passing it to the module's provide method. A null result is rejected rather than handed on.
 */
package com.garrebex.core.data.database;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataBaseModule_ProvideUnsentItemDaoFactory implements Factory<UnsentItemDao> {
    private final Provider databaseProvider;
    private final DataBaseModule module;

    public DataBaseModule_ProvideUnsentItemDaoFactory(DataBaseModule dataBaseModule, Provider provider) {
        this.module = dataBaseModule;
        this.databaseProvider = provider;
    }

    public static DataBaseModule_ProvideUnsentItemDaoFactory create(DataBaseModule dataBaseModule, Provider provider) {
        return new DataBaseModule_ProvideUnsentItemDaoFactory(dataBaseModule, provider);
    }

    public static UnsentItemDao provideUnsentItemDao(DataBaseModule dataBaseModule, DataBase dataBase) {
        return (UnsentItemDao) Preconditions.checkNotNullFromProvides(dataBaseModule.provideUnsentItemDao(dataBase));
    }

    @Override
    public UnsentItemDao get() {
        // Each call asks the provider again, so whether callers share one DataBase depends on that
        // provider's scope.
        return provideUnsentItemDao(this.module, (DataBase) this.databaseProvider.get());
    }
}
