/*
 * Pairs an observable id and time with a label string for data binding; id and time start at 0 and
 * label at null.
 */
package com.elnodor.xrsd.bean;

import android.databinding.ObservableField;
import android.databinding.ObservableLong;

public class TimedRecord {
        public ObservableLong id;
        public ObservableLong time;
        public ObservableField<String> label;

        public TimedRecord(){
            id=new ObservableLong();
            time=new ObservableLong();
            label=new ObservableField<>();
        }
    }
