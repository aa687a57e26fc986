/*
 * Singleton-component entry point that exposes PrisaviaAdHelper.AdComponent and adds no members of
 * its own.
 */
package com.prisavia.shimeji.sdk.prisavia.ad;

import dagger.hilt.EntryPoint;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@EntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PrisaviaAdHelper.class)
public interface AdEntryPoint extends PrisaviaAdHelper.AdComponent {
}
