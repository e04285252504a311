package com.zenvinia.mytaxidriver.old.presentation.bonus

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.zenvinia.mytaxidriver.core.presentation.fragment.ComposeFragment
import dagger.hilt.android.AndroidEntryPoint

// Фрагмент экрана бонусов; кнопка «назад» возвращает на предыдущий экран в стеке навигации.
@AndroidEntryPoint(ComposeFragment::class)
class BonusFragment : Hilt_BonusFragment() {
    /**
     * The bundle is never read; the screen takes its URL data from CommonPrefModel.
     */
    @Composable override fun Content(bundle: Bundle?) {
        BonusScreenContent {
            findNavController().popBackStack()
        }
    }
}
