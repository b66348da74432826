package com.tortenex.bean;

public class CreditPayBean {
}
