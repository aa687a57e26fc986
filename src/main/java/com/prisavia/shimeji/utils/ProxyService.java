package com.prisavia.shimeji.utils;

import b2.u84b_2;

import q2.ucbd_2;

/**
 * Adds no members. Everything it exposes comes from ResponseUtil.ResponseEntryPoint.
 */
@p2.ucbd_2(topLevelClass = ResponseUtil.class)
@u84b_2(ucbd_2.class)
@b2.u197_2
public interface ProxyService extends ResponseUtil.ResponseEntryPoint {

}
