package com.obrivex.yinli.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 数据对象所有类的父类，实现Serializable
 */

public class BaseBean extends BaseObservable implements Serializable {

}
