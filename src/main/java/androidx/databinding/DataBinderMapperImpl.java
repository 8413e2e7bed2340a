package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the root mapper that DataBindingUtil
 * loads, listing the mappers of the app's five modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belbemex.play.DataBinderMapperImpl());
        addMapper(new com.app.DataBinderMapperImpl());
        addMapper(new com.ads.DataBinderMapperImpl());
        addMapper(new com.common.DataBinderMapperImpl());
        addMapper(new com.norvonor.DataBinderMapperImpl());
    }
}
