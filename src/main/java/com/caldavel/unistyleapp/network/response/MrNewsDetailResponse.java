package com.caldavel.unistyleapp.network.response;

/**
 * Like MrNewsResponse it does not extend RcRm.
 */
public class MrNewsDetailResponse {
}
