package cn.bingoogolapple.refreshlayout;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout): that library's binding mapper.
 * It merges no mappers, so it maps none of the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
