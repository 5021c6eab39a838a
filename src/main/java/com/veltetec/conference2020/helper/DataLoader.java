package com.veltetec.conference2020.helper;

/**
 * Created by CommonUtil before its downloads; it holds nothing.
 */
public class DataLoader {
}
