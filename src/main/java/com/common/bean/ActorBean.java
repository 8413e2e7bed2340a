package com.common.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/** One cast member of a video (/movie/getVideoCasts). */
public class ActorBean {
    public String name;
    public String avatar;
    public String introduce;
    public String birthdate;

    public static final DiffUtil.ItemCallback<ActorBean> DIFF_CALLBACK = new DiffUtil.ItemCallback<ActorBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull ActorBean oldItem, @NonNull ActorBean newItem) {
            return Objects.equals(oldItem.name, newItem.name);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ActorBean oldItem, @NonNull ActorBean newItem) {
            return Objects.equals(oldItem.avatar, newItem.avatar) && Objects.equals(oldItem.introduce, newItem.introduce);
        }
    };
}
