/*
 * Entry point installed in SingletonComponent that inherits getAccountRepository() from
 * AccountRepositoryProvider and names AccountRepository as its originating class.
 */
package com.prisavia.shimeji.data.repositories;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = AccountRepository.class)
public interface AccountRepositoryComponent extends AccountRepository.AccountRepositoryProvider {

}
