package com.brarefen.common;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Data binding mapper of the common module. None of its layouts use data binding, so it merges
 * no mappers and maps nothing.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
