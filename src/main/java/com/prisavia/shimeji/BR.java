package com.prisavia.shimeji;

/**
 * Binding variable ids of the app module. The generated *BindingImpl classes compare the other ids
 * as literals (matching DataBinderMapperImpl.InnerBrLookup); only _all is named in code.
 */
public class BR {
  public static final int _all = 0;
}
