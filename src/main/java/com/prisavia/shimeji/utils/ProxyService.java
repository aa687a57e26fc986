/*
 * Hilt entry point in the singleton component that exposes ResponseUtil.RepositoryProvider's
 * accessors to code outside injection.
 */
package com.prisavia.shimeji.utils;

import dagger.hilt.InstallIn;

import dagger.hilt.components.SingletonComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ResponseUtil.class)
@InstallIn(SingletonComponent.class)
@dagger.hilt.EntryPoint
public interface ProxyService extends ResponseUtil.RepositoryProvider {

}
