/*
 * Ordered set of data-binding variable ids and values that BaseFragment applies to each new
 * binding.
 */
package com.norvonor.base

class BindingVariables {

    /**
     * Insertion order is kept, and adding an existing key replaces its value in place.
     */
    val variables: LinkedHashMap<Int, Any?> = LinkedHashMap()

    constructor()

    constructor(key: Int, value: Any) {
        variables[key] = value
    }

    /**
     * 添加数据绑定相关属性
     * @param key 数据绑定的关键字，对应databinding中的`<data>`节点中的`<variable android:name="xxx">`
     * @param value 绑定的数据值，建议使用BR文件获取关键字，例如`BR.activity`
     */
    fun addVariable(key: Int, value: Any?): BindingVariables {
        variables[key] = value
        // Returns itself so calls can be chained.
        return this
    }
}
